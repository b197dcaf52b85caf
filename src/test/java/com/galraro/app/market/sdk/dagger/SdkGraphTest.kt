/*
 * Checks the dependency graph that GalraroApplication builds under Robolectric, using the subclass
 * App so the component handed to onApplicationComponentCompleted can be captured. The test
 * compares that captured component with applicationComponent. It then injects two separate
 * ImageUploadViewModel instances and requires both to receive one and the same user repository
 * object. Settings are initialized from the application context before anything is injected, as
 * the app's startup would do.
 */
package com.galraro.app.market.sdk.dagger

import com.galraro.app.market.sdk.GalraroApplication
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.russhwolf.settings.SettingsInitializer
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The SDK graph as GalraroApplication builds it: the user repo comes from the one AuthManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkGraphTest.App::class)
class SdkGraphTest {
    /**
     * Stores the component given to the completion hook so the test can compare it with the one
     * the application exposes.
     */
    class App : GalraroApplication() {
        var completed: ApplicationComponent? = null
        override fun onApplicationComponentCompleted(component: ApplicationComponent) {
            completed = component
        }
    }

    @Test
    fun componentInjectsTheAuthManagersUserRepo() {
        val app = RuntimeEnvironment.getApplication() as App
        SettingsInitializer().create(app)
        // Reference identity proves the hook received the very component the application holds,
        // not a second build.
        assertSame(app.applicationComponent, app.completed)

        val model = ImageChoosingManager.ImageUploadViewModel(app)
        app.applicationComponent.inject(model)
        val repo = model.userRepo.get()

        val again = ImageChoosingManager.ImageUploadViewModel(app)
        app.applicationComponent.inject(again)
        // assertSame compares references, so the two injections must hand out the same object, not
        // equal copies.
        assertSame(repo, again.userRepo.get())
    }
}
