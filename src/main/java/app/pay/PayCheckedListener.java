package app.pay;

import android.view.View;
import android.widget.CompoundButton;

import app.viewbinding.PayFragmentBinding;

import com.google.android.material.button.MaterialButton;
import com.cyrafen.krona.ui.fragments.pay.PayFragment;
import com.cyrafen.krona.ui.fragments.pay.PaymentSource;

import effects.ContentTransition;

import reflect.KProperty;

import runtime.Intrinsics;

import transitions.Transitions;

import util.FinanceUtilsKt;
import util.ViewUtils;

/**
 * Handles the check toggle on the pay screen, but only for payments whose source is a
 * PlainUrlSource. For any other source the toggle changes nothing here.
 */
public final class PayCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final PayFragment fragment;
    public final PayFragmentBinding binding;

    public PayCheckedListener(PayFragment fragment, PayFragmentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PayFragment fragment = this.fragment;
        PayFragmentBinding binding = this.binding;
        KProperty<Object>[] delegates = PayFragment.properties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        if (fragment.getPayArgs().payment.source instanceof PaymentSource.PlainUrlSource) {
            PayFragmentBinding fragmentBinding = fragment.getViewBinding();
            ContentTransition transition = new ContentTransition();
            // The transition is started before the visibility changes so that they are animated
            // together.
            Transitions.beginDelayed(fragmentBinding.root, transition);
            // While checked, the amount views are hidden and the pay list stays hidden.
            View amountLayout = fragmentBinding.amountLayout;
            Intrinsics.checkNotNullExpressionValue(amountLayout, "amountLayout");
            // 4 is View.INVISIBLE and 0 is View.VISIBLE. Invisible views keep their space, so the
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
            payList.setVisibility(!checked ? 0 : 4);
            MaterialButton nextButton = binding.nextButton;
            Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
            // Next is enabled when the box is checked, or when the parsed amount is at least 1.0.
            // For example, "0.5" leaves it disabled and "1" enables it.
            ViewUtils.setEnabled(nextButton, checked || FinanceUtilsKt.parseNumber(String.valueOf(binding.amountEditText.getText())) >= 1.0d);
        }
    }
}
