/*
 * Provides one click listener whose action is chosen by the kind given to the constructor. The
 * target object's type must match that kind: kind 0 shows a toast from an adapter's fragment, kind
 * 1 invokes a Function0, kind 2 starts a ProfileFragment's swing animation, and any other kind
 * navigates away from a ProfileSummaryFragment.
 */
package app.listeners;

import kotlin.jvm.functions.Function0;
import app.db.DbAssetCopier;
import QualeLin.ProfileSummaryFragment;
import QualeLin.ProfileFragment;
import QualeLin.RatingFragment;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.MyApplication;
import com.R;

public final class SwitchClickListener implements View.OnClickListener {
	// Selects which action this shared listener performs on the target.
	public final int kind;
	/**
	 * If the target's type does not match kind, a ClassCastException is thrown at click time
	 * rather than at construction.
	 */
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				UserListAdapter userListAdapter = (UserListAdapter) this.target;
				Toast.makeText(userListAdapter.fragment.getActivity(), R.string.represent_message, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Function0 clickAction = (Function0) this.target;
				// A null target throws here, with "$onClick" named as the parameter.
				Intrinsics.checkNotNullParameter(clickAction, "$onClick");
				clickAction.invoke();
				break;
			case 2:
				ProfileFragment profileFragment = (ProfileFragment) this.target;
				profileFragment.startSwingAnimation();
				break;
			// Any kind other than 0, 1 or 2 lands here and is treated as a ProfileSummaryFragment target.
			default:
				Fragment summaryFragment = (ProfileSummaryFragment) this.target;
				// The back stack is cleared before the container fragment is replaced.
				DbAssetCopier.clearBackStack(summaryFragment.getActivity().getSupportFragmentManager());
				// If the daily bonus is due, a ProfileFragment tagged DailyBonusFragment replaces
				// the container; otherwise a RatingFragment tagged SearchFragment replaces it.
				if (DbAssetCopier.isDailyBonusDue(MyApplication.instance.mainActivity.appData.getLastDailyBonusTime())) {
					FragmentManager supportFragmentManager = MyApplication.instance.mainActivity.getSupportFragmentManager();
					BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
					// Neither replacement is added to the back stack, so Back cannot undo it.
					backStackRecord.setReorderingAllowed(true);
					backStackRecord.replace(R.id.fragment_container, new ProfileFragment(), "DailyBonusFragment");
					backStackRecord.commit();
				} else {
					FragmentManager supportFragmentManager2 = MyApplication.instance.mainActivity.getSupportFragmentManager();
					BackStackRecord backStackRecord2 = new BackStackRecord(supportFragmentManager2);
					backStackRecord2.setReorderingAllowed(true);
					backStackRecord2.replace(R.id.fragment_container, new RatingFragment(), "SearchFragment");
					backStackRecord2.commit();
				}
				break;
		}
	}

	/**
	 * The argument order is target first, then kind.
	 */
	public SwitchClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
