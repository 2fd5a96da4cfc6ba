/*
 * Shows the consent screen: it logs that the screen appeared, wires the accept button, and builds
 * one consent sentence whose terms, policy and optional data-access parts are tappable spans. The
 * terms and data-access spans open an in-app dialog that renders HTML taken from the activity's
 * messages. The policy span opens the policy URL in another app through ACTION_VIEW. Span offsets
 * are computed from the lengths of the pieces, so they depend on the text being assembled in
 * exactly that order.
 */
package QualeLin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;
import com.R;

import strings.StringConcat;
import textcompat.HtmlApi24;

public class PrivacyPolicyFragment extends BaseFragment {
    /**
     * Renders the HTML into a custom dialog view. The OK button has no listener, so tapping it
     * just dismisses the dialog.
     */
    public static void showHtmlDialog(PrivacyPolicyFragment fragment, String title, String html) {
        fragment.getClass();
        View customView = LayoutInflater.from(MyApplication.instance.mainActivity).inflate(R.layout.dialog_html, (ViewGroup) null);
        ((TextView) customView.findViewById(R.id.text_html_body)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlApi24.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
        builder.setTitle(title);
        builder.setView(customView);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_privacy, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplication.instance.analytics.logEvent("PRIVACY_SCREEN_SHOWN", null);
        Button button = (Button) getView().findViewById(R.id.button_accept_privacy);
        button.setOnClickListener(new PrivacyAcceptListener(this, button));
        TextView textView = (TextView) getView().findViewById(R.id.text_consent);
        // Without a link movement method, the clickable spans below would be drawn but would never
        // receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String prefix = getString(R.string.consent_text) + " ";
        String terms = getString(R.string.consent_terms);
        String policy = getString(R.string.consent_policy);
        String privacy = StringConcat.concat(prefix, terms, " & ", policy);
        SpannableStringBuilder spannable = new SpannableStringBuilder(privacy);
        ClickableSpan cl = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                showHtmlDialog(PrivacyPolicyFragment.this, getString(R.string.consent_terms), MyApplication.instance.mainActivity.messages.optString("terms_of_use"));
            }
        };
        // Example: with a prefix of 6 characters and terms of 5, this span covers indices 6 to 11,
        // end exclusive.
        spannable.setSpan(cl, prefix.length(), prefix.length() + terms.length(), 0);
        ClickableSpan cp = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                Intent browse = new Intent(Intent.ACTION_VIEW);
                PrivacyPolicyFragment.this.getClass();
                browse.setData(Uri.parse(MyApplication.instance.mainActivity.getString(R.string.privacy_policy_url)));
                PrivacyPolicyFragment.this.startActivity(browse);
            }
        };
        // 3 is the length of the " & " separator
        spannable.setSpan(cp, prefix.length() + terms.length() + 3, prefix.length() + terms.length() + 3 + policy.length(), 0);
        if (MyApplication.instance.mainActivity.showDataCollectionDisclosure) {
            String dataAccess = getString(R.string.consent_data_access);
            // The text is appended after the earlier spans are set, so their offsets stay valid.
            // The new span starts after the policy plus another three-character separator.
            spannable.append(" & " + dataAccess);
            ClickableSpan cda = new ClickableSpan() {
                @Override
                public final void onClick(View widget) {
                    showHtmlDialog(PrivacyPolicyFragment.this, getString(R.string.consent_data_access), MyApplication.instance.mainActivity.messages.optString("disclosure_data_collection"));
                }
            };
            spannable.setSpan(cda, prefix.length() + terms.length() + 3 + policy.length() + 3, prefix.length() + terms.length() + 3 + policy.length() + 3 + dataAccess.length(), 0);
        }
        textView.setText(spannable);
    }
}
