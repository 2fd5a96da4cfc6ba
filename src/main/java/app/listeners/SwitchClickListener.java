package app.listeners;

import app.actions.ClickAction;
import app.db.DataManager;
import app.fragments.BonusFragment;
import QualeLin.ProfileFragment;
import QualeLin.RatingFragment;
import app.util.Preconditions2;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.MyApplication;
import com.R;

/**
 * One listener serves several screens. The kind picks the action, and target is cast to a
 * different type for each kind, so a mismatched pair fails with ClassCastException only when
 * clicked.
 */
public final class SwitchClickListener implements View.OnClickListener {
	// Selects which action this shared listener performs on the target.
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				UserListAdapter userListAdapter = (UserListAdapter) this.target;
				Toast.makeText(userListAdapter.fragment.getActivity(), R.string.represent_message, 0).show();
				break;
			case 1:
				ClickAction clickAction = (ClickAction) this.target;
				Preconditions2.checkNotNullParameter(clickAction, "$onClick");
				clickAction.invoke();
				break;
			case 2:
				ProfileFragment profileFragment = (ProfileFragment) this.target;
				int i = ProfileFragment.INITIAL_VALUE;
				profileFragment.startSwingAnimation();
				break;
			// Any kind other than 0, 1 or 2 lands here and is treated as a BonusFragment target.
			default:
				Fragment bonusFragment = (BonusFragment) this.target;
				int i2 = BonusFragment.DEFAULT_MODE;
				// Open dialogs are dismissed before the container fragment is replaced.
				DataManager.dismissDialogs(bonusFragment.getActivity().getSupportFragmentManager());
				// The fragment shown next depends on whether the daily bonus is available for the
				// stored last bonus time.
				if (DataManager.isBonusAvailable(MyApplication.instance.mainActivity.appData.getLastDailyBonusTime())) {
					FragmentManager supportFragmentManager = MyApplication.instance.mainActivity.getSupportFragmentManager();
					BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
					backStackRecord.aK3APsa8lX7uNbMKyHUlBBc9m();
					backStackRecord.TuhiO8tUJYvjU7TVa(R.id.fragment_container, new ProfileFragment(), "DailyBonusFragment");
					backStackRecord.HoKnJwisWAUSd0N7RAV();
				} else {
					FragmentManager supportFragmentManager2 = MyApplication.instance.mainActivity.getSupportFragmentManager();
					BackStackRecord backStackRecord2 = new BackStackRecord(supportFragmentManager2);
					backStackRecord2.aK3APsa8lX7uNbMKyHUlBBc9m();
					backStackRecord2.TuhiO8tUJYvjU7TVa(R.id.fragment_container, new RatingFragment(), "SearchFragment");
					backStackRecord2.HoKnJwisWAUSd0N7RAV();
				}
				break;
		}
	}

	/**
	 * The target comes first and the kind second.
	 */
	public SwitchClickListener(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}
}
