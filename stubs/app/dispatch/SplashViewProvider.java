// Stand-in for androidx core-splashscreen's SplashScreenViewProvider; holds the splash screen's view.
package app.dispatch;

import android.view.View;

public final class SplashViewProvider {
    public final SplashView splashView;

    public SplashViewProvider(View view) {
        splashView = new SplashView(view);
    }

    public static final class SplashView {
        private final View view;

        SplashView(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
