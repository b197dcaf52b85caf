package com.galraro.app.market.sale

import android.content.Context
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.galraro.app.market.R
import com.galraro.app.market.databinding.DialogCompleteSaleBinding
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.sdk.view.SuspendableDialog
import com.galraro.sdk.network.sale.SaleRepo

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class MarkCompleteDialog private constructor(
	context: Context,
	private val saleRepo: SaleRepo,
	private val listingCode: String) : SuspendableDialog(context), View.OnClickListener
{
	companion object
	{
		/**
		 * Reveals a dialog that prompts the user to rate their sale via the vote button, write a comment to
		 * the seller / buyer and specify the sale result (package received / not received).
		 * @param context Context global to the activity.
		 * @param saleRepo SaleRepo instance.
		 * @param listingCode Code for the listing that was sold.
		 * @return The selected rating (-1, 0, 1)
		 */
		suspend fun createAndShow(context: Context, saleRepo: SaleRepo, listingCode: String): Int
		{
			// Suspends until a sale is completed and returns the rating passed to resume.
			return MarkCompleteDialog(context, saleRepo, listingCode).suspend() as Int
		}
	}

	private val binding: DialogCompleteSaleBinding = DialogCompleteSaleBinding.inflate(layoutInflater)

	init
	{
		/*
		Set view and styling.
		 */
		setView(binding.root)
		setTitle(context.getString(R.string.dialog_rate_seller_title))
		binding.setListener(this)

		/*
		Set initial values.
		 */
		binding.setChecked(ObservableBoolean(true))
		binding.setCommentText(ObservableField<String>())
	}

	/**
	 * Posts the sale completion with the selected rating, the comment and the received state, then
	 * resumes the caller with the rating and dismisses the dialog.
	 */
	override fun onClick(view: View?)
	{
		// Disabled at once so repeated taps cannot post the sale twice, and re-enabled only after
		// a failure.
		view?.isEnabled = false
		// Rating is read before launching so the value sent and the value resumed are the same
		// snapshot.
		val rating = rating
		val scope = scope
		// When scope is null nothing is posted and the caller stays suspended.
		scope?.launch {
			try
			{
				saleRepo.completeSale(listingCode, rating, binding.comment.text.toString(), binding.received.isChecked)
				// The caller is resumed only after the repo call succeeds, and before dismissing.
				@Suppress("UNCHECKED_CAST")
				(continuation as CancellableContinuation<Int>?)?.resume(rating)
				dismiss()
			}
			catch (e: Exception)
			{
				// On failure the dialog stays open so the user can retry.
				showErrorDialog(context, e)
				view?.isEnabled = true
			}
		}
	}

	/**
	 * Maps the selected radio button to a rating of -1, 0 or 1.
	 */
	private val rating: Int
		get()
		{
			// Any selection other than thumb down or thumb up, including none, maps to 0.
			return if (binding.radioGroup.checkedRadioButtonId == R.id.thumb_down)
				-1
			else if (binding.radioGroup.checkedRadioButtonId == R.id.thumb_up)
				1
			else
				0
		}
}
