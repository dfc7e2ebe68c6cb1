/*
 * Draws the consent dialog centered over a translucent scrim. The terms text comes from a string
 * resource. Its two bracketed titles become clickable links that open the user agreement and the
 * privacy policy. Disagree only finishes the activity and stores nothing. Agree stores consent,
 * runs the deferred start-up work, opens HomeActivity and finishes the dialog, in that order.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.framework.BaseApplication
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.PrivacyDialogActivity
import com.telnovan.huangmei.utils.SysUtil

/**
 * The privacy consent dialog: welcome title, the terms text and two buttons. Agreeing stores the
 * consent, runs the start-up work that waited for it and goes on to Home; declining leaves the app.
 */
@Composable
fun PrivacyDialog(activity: PrivacyDialogActivity) {
    // The ARGB colour 0x99000000 is black at alpha 0x99 of 0xFF, about 60%, so the screen behind
    // stays faintly visible.
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        // The 20 dp padding comes after the clip and the white background, so it lies inside the
        // rounded card, while the 30 dp padding before them keeps the card off the screen edges.
        Column(
            Modifier
                .padding(horizontal = 30.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(20.dp),
        ) {
            Text(
                text = stringResource(R.string.welcome_to_use) + "  " + stringResource(R.string.app_name),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // The link ranges below are searched in this same string, so they follow whatever text
            // the resource holds.
            val content = stringResource(R.string.privacy_content)
            val linkStyles = TextLinkStyles(SpanStyle(color = colorResource(R.color.logo_blue)))
            Text(
                text = buildAnnotatedString {
                    append(content)
                    // 6 is the length of 《用户协议》 including the brackets; each title opens its
                    // page, the same pages as 我的's footer links.
                    val start = content.indexOf("《")
                    // addLink takes an end-exclusive range, so a 《 at index 10 links indices 10 up
                    // to 15.
                    addLink(LinkAnnotation.Clickable("agreement", linkStyles) { IntentHelper.openUserAgreement(activity) }, start, start + 6)
                    // lastIndexOf finds 《隐私政策》, also 6 characters long.
                    val start1 = content.lastIndexOf("《")
                    // Each link runs its lambda on tap instead of following a URL.
                    addLink(LinkAnnotation.Clickable("privacy", linkStyles) { IntentHelper.openPrivacyPolicy(activity) }, start1, start1 + 6)
                },
                modifier = Modifier.padding(vertical = 16.dp),
                fontSize = 14.sp,
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = { activity.finish() }) {
                    Text(stringResource(R.string.disagree), fontSize = 12.sp)
                }
                // Consent is stored before the deferred start-up work runs, and finish comes last
                // so that Back cannot return to the dialog.
                Button(onClick = {
                    SysUtil.markPrivacyAgreed()
                    BaseApplication.initAfterPrivacyAgreed()
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                }) {
                    Text(stringResource(R.string.agree))
                }
            }
        }
    }
}
