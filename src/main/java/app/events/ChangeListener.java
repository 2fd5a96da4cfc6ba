/*
 * Callback contract with one no-argument method, called to signal that something changed.
 */
package app.events;

public interface ChangeListener {
	void onChanged();
}
