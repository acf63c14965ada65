/*
 * Reacts to the pay screen's toggle, but only when the navigation arguments carry a PlainUrlSource
 * payment type; for other types nothing changes. Inside an animated transition it hides the amount
 * layout, title, icon and pay list while checked, and shows them again when unchecked. It then
 * enables the next button if the toggle is checked or the entered amount parses to at least 1.
 */
package app.pay;

import android.view.View;
import android.widget.CompoundButton;

import viewbinding.PayBinding;

import com.google.android.material.button.MaterialButton;
import com.cyrafen.krona.ui.fragments.pay.PayFragment;
import com.cyrafen.krona.ui.fragments.pay.PaymentSource;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

import util.FinanceUtilsKt;
import util.ViewUtils;

public final class PayCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PayFragment fragment;
    /**
     * Supplies the next button and amount input, while the views that change visibility come from
     * the fragment's getViewBinding().
     */
    public final PayBinding binding;

    public PayCheckedListener(PayFragment fragment, PayBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PayFragment fragment = this.fragment;
        PayBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        if (fragment.getNavArgs().getPaymentMethods().getPaymentType() instanceof PaymentSource.PlainUrlSource) {
            PayBinding fragmentBinding = fragment.getViewBinding();
            AutoTransition transition = new AutoTransition();
            // The transition is started before any visibility change, so it records the old state
            // and animates to the new one.
            TransitionManager.beginDelayedTransition(fragmentBinding.getRoot(), transition);
            // While checked, the amount views are hidden and the pay list stays hidden.
            View amountLayout = fragmentBinding.amountLayout;
            Intrinsics.checkNotNullExpressionValue(amountLayout, "amountLayout");
            // 4 is View.INVISIBLE and 0 is View.VISIBLE; INVISIBLE keeps the view's space, so the
            // layout does not shift.
            amountLayout.setVisibility(checked ? 4 : 0);
            View titleText = fragmentBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleText, "titleText");
            titleText.setVisibility(checked ? 4 : 0);
            View iconImageView = fragmentBinding.iconImageView;
            Intrinsics.checkNotNullExpressionValue(iconImageView, "iconImageView");
            iconImageView.setVisibility(checked ? 4 : 0);
            View payList = fragmentBinding.payList;
            Intrinsics.checkNotNullExpressionValue(payList, "payList");
            // Same result as the lines above, written with the condition flipped: checked hides
            // the list and unchecked shows it.
            payList.setVisibility(!checked ? 0 : 4);
            MaterialButton nextButton = binding.nextButton;
            Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
            // While unchecked, the button follows the amount. For example, an amount of 0.5
            // disables it and an amount of 25 enables it.
            ViewUtils.setEnabled(nextButton, checked || FinanceUtilsKt.parseNumber(String.valueOf(binding.amountInput.getText())) >= 1.0d);
        }
    }
}
