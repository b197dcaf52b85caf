package com.galraro.sdk.data.network.login

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.galraro.sdk.model.User
import com.galraro.sdk.model.UserError
import com.galraro.sdk.model.UserWrapper

import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

import java.util.concurrent.Callable

/** Base class for social logins performed through WebSocialLoginActivity. */
abstract class WebSocialLogin : SocialLogin {
  /**
   * Only one of activity or fragment is used per launch; both are cleared once the deferred call
   * runs, so each initLogin call serves one subscription.
   */
  private var activity: Activity? = null
  private var fragment: Fragment? = null
  /**
   * Replaced on every subscription, so onActivityResult delivers only to the most recent login
   * attempt.
   */
  private var subscriber: AsyncSubject<UserWrapper>? = null

  protected abstract val firstPathTrigger: String
  protected abstract val successPathTrigger: String
  protected abstract val url: String

  /**
   * @param activity current activity context
   * @return An observable with logged in user
   */
  override fun initLogin(activity: AppCompatActivity): Observable<UserWrapper> {
    this.activity = activity
    return Observable.defer(responseFunc)
  }

  /**
   * @param fragment current fragment context
   * @return An observable with logged in user
   */
  fun initLogin(fragment: Fragment): Observable<UserWrapper> {
    this.fragment = fragment
    return Observable.defer(responseFunc)
  }

  /**
   * For retrieving strategy result
   * @param requestCode Request code for result
   * @param resultCode Result code for result
   * @param data Intent data
   */
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    // 300 is the web login request; 301 means success, 302 means failure
    if (requestCode == 300) {
      when (resultCode) {
        301 -> {
          // A missing sale code becomes an empty string rather than null in the emitted wrapper.
          val saleCode: String? = WebSocialLoginActivity.extractSaleCode(data)
          subscriber?.onNext(
            UserWrapper(
              saleCode ?: "",
              User(""),
              null,
            ),
          )
        }
        302 -> {
          subscriber?.onError(
            UserError(
              "Unsuccessful",
              false,
            ),
          )
        }
      }
      // AsyncSubject emits only on completion, so the onNext value reaches subscribers only after
      // this call; any other result code completes with no value.
      subscriber?.onComplete()
    }
  }

  // Launches the web login screen when the deferred observable is subscribed.
  private val responseFunc: Callable<Observable<UserWrapper>> =
    object : Callable<Observable<UserWrapper>> {
      override fun call(): Observable<UserWrapper> {
        val currentFragment = fragment
        val currentActivity = activity
        // The fragment takes priority when both are set.
        if (currentFragment != null) {
          WebSocialLoginActivity.startActivityForResult(
            currentFragment,
            url,
            firstPathTrigger,
            successPathTrigger,
          )
        } else if (currentActivity != null) {
          WebSocialLoginActivity.startActivityForResult(
            currentActivity,
            url,
            firstPathTrigger,
            successPathTrigger,
          )
        }

        // Cleared before the subject is created so a second subscription without a new initLogin
        // launches nothing but still gets a fresh subject.
        this@WebSocialLogin.activity = null
        this@WebSocialLogin.fragment = null
        // The subject is created after the activity is started; a result arriving before this line
        // would be dropped.
        subscriber = AsyncSubject.create()
        return subscriber!!
      }
    }
}
