package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

/**
 * Stand-in of Google Pay's AutoResolveHelper (play-services-wallet isn't served here): the result code
 * MainActivity reads from a Google Pay activity result, and resolveTask, which hands a finished task's
 * outcome to the activity's onActivityResult under the request code (called directly, on the main
 * thread). The stand-in's tasks carry payment data only when test code set PaymentsClient.paidToken
 * (RESULT_OK, the data in the intent); otherwise the outcome is RESULT_CANCELED or RESULT_ERROR, without data.
 */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            boolean paid = done.isSuccessful() && done.getResult() instanceof PaymentData;
            int resultCode = paid ? Activity.RESULT_OK : done.isCanceled() ? Activity.RESULT_CANCELED : RESULT_ERROR;
            Intent data = paid ? new Intent().putExtra(PaymentData.EXTRA, ((PaymentData) done.getResult()).toJson()) : null;
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
