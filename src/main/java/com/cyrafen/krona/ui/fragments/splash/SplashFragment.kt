package com.cyrafen.krona.ui.fragments.splash

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.activity.ScreenView
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.SplashViewModel

/**
 * Сплэш окно приложения.
 *
 * При запуске [onStart] запускает функцию [SplashViewModel.initContent], которая в зависимости от состояния
 * показывает соответствующее окно.
 *
 * @constructor Создает окно заставки.
 */
class SplashFragment : Fragment(R.layout.fragment_splash) {
    private val viewModel: SplashViewModel by viewModel()

    /**
     * Ленивая инициализация объекта [ScreenView],
     * которым является Activity, к которой прикреплено данное окно.
     */
    private val mainActivity: ScreenView by lazy { requireActivity() as ScreenView }


    /**
     * При старте окна создает обработчики [onLogin], [onAuth], [onOnBoarding]
     * и передает их в [SplashViewModel.initContent].
     *
     * [onLogin] - открывает окно входа.
     * [onAuth] - открывает окно авторизации с параметром isAuthBiometricRegistered.
     * [onOnBoarding] - открывает окно обучалки [R.id.onBoardingFragment].
     */
    override fun onStart() = viewModel.run {
        // mainActivity is resolved on first use, so the host activity must implement ScreenView or
        // the cast throws ClassCastException.
        val onLogin = { mainActivity.openPage(fragmentId = R.id.loginFragment) }

        val onAuth: (isAuthBiometricRegistered: Boolean) -> Unit = { isAuthBiometricRegistered ->
            mainActivity.openPage(
                fragmentId = R.id.authFragment,
                bundle = Bundle().apply {
                    // The screen that opens from this bundle reads the flag by this exact key.
                    putBoolean(
                        "IS_AUTH_BIOMETRIC_REGISTERED",
                        isAuthBiometricRegistered
                    )
                }
            )
        }

        val onOnBoarding: (isDarkMode: Boolean) -> Unit = { isDarkMode ->
            mainActivity.openPage(
                fragmentId = R.id.onBoardingFragment,
                bundle = Bundle().apply {
                    // false here means onboarding was opened from the splash screen, not from
                    // elsewhere in the app.
                    putBoolean("isFromApp", false)
                    putBoolean("isDarkMode", isDarkMode)
                }
            )
        }

        // onOnBoarding and onAuth share the type (Boolean) -> Unit, so swapping them still
        // compiles; the order must follow initContent's parameter order.
        initContent(onOnBoarding, onLogin, onAuth)
        super.onStart()
    }
}
