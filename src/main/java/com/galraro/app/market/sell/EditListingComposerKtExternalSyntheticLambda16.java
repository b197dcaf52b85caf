/*
 * Turns a variant number into a coroutine action on the edit listing view model and launches it in
 * the given scope each time it is invoked. The launch does not suspend the caller, which gets Unit
 * back at once while the action runs in the scope.
 */
package com.galraro.app.market.sell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Click handler that launches one of the view model's edit actions, chosen by {@code variant}.
 */
public final class EditListingComposerKtExternalSyntheticLambda16 implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final EditListingViewModel viewModel;

    public EditListingComposerKtExternalSyntheticLambda16(CoroutineScope scope, EditListingViewModel viewModel,
            int variant) {
        this.variant = variant;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and 2 map to action codes 2, 3 and 4, and any other value, such as 3 or
        // -1, falls through to code 1.
        switch (variant) {
            case 0:
                {
                    EditListingViewModel1 action = new EditListingViewModel1(viewModel, null, 2);
                    JobKt.launch$default(scope, null, null, action, 3);
                    break;
                }
            case 1:
                {
                    EditListingViewModel1 action = new EditListingViewModel1(viewModel, null, 3);
                    JobKt.launch$default(scope, null, null, action, 3);
                    break;
                }
            case 2:
                {
                    EditListingViewModel1 action = new EditListingViewModel1(viewModel, null, 4);
                    JobKt.launch$default(scope, null, null, action, 3);
                    break;
                }
            default:
                {
                    EditListingViewModel1 action = new EditListingViewModel1(viewModel, null, 1);
                    JobKt.launch$default(scope, null, null, action, 3);
                    break;
                }
        }
        // Function0 must return an object, and Unit signals that there is no result.
        return Unit.INSTANCE;
    }
}
