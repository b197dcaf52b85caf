/*
 * Shows the ESN strings passed in through navigation as a tappable list. The tapped one goes back
 * to the screen beneath, written under "esn" into that back stack entry's SavedStateHandle.
 */
package com.galraro.app.market.esn

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class EsnSelectionDialog : DialogFragment() {
    private val args: EsnSelectionDialogArgs by navArgs()
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle("Choose the IMEI/ESN/MEID")
            .setItems(args.esns) { _, i ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "esn",
                    args.esns[i]
                )
            }
            .create()
    }

    companion object
}
