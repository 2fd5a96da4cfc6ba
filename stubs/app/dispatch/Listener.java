// Stand-in for androidx core-splashscreen's SplashScreen.OnExitAnimationListener (the final exit listener).
package app.dispatch;

public interface Listener {
}
