/*
 * Tests the attribution listener that the application hands to Adjust, by calling the stored
 * config's listener directly in place of the service. Each case starts with empty local storage
 * and a fresh AppActivity. It then checks the stored user ad type and attribution JSON, the
 * Firebase user properties and event, and the event sent to the game's scripts through the
 * JavaScript bridge.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppTest.logs;
import static org.cocos2dx.javascript.AppTest.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    @Before
    public void startWithEmptyStorage() throws Exception {
        // Cleared before the activity is built, so a type stored by an earlier test cannot block
        // this one.
        reset(Cocos2dxLocalStorage.class, "mItems");
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * The adgroup is always empty, which shows the empty value reported to Firebase as "unknow"
     * while staying empty in storage and in the logged event.
     */
    private static void attribute(String campaign, String referrer) {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.campaign = campaign;
        attribution.adgroup = "";
        attribution.creative = "cr";
        attribution.network = "nw";
        attribution.fbInstallReferrer = referrer;
        Adjust.getConfig().getOnAttributionChangedListener().accept(attribution);
    }

    private static String storedAttribution() throws Exception {
        JSONObject stored = new JSONObject(Cocos2dxLocalStorage.getItem("ADJUST_ATTRIBUTOIN"));
        // Prefixing the key count shows that exactly four fields were stored. The first test, for
        // example, gives "4 X_IAA_IAP||cr|nw".
        return stored.length() + " " + stored.getString("campaign") + "|" + stored.getString("adgroup") + "|"
                + stored.getString("creative") + "|" + stored.getString("network");
    }

    /**
     * Matches what SDKWrapper.event evaluates, because JSONObject.quote wraps both strings in
     * double quotes.
     */
    private static String event(String adType) {
        return "SDKWrapper.event(\"SOUL_SDK_USER_AD_TYPE\",\"" + adType + "\")";
    }

    @Test
    public void attributionStoresReportsAndSendsTheAdType() throws Exception {
        attribute("X_IAA_IAP", null);

        assertEquals("IAA", Cocos2dxLocalStorage.getItem("UserAdType"));
        assertEquals("4 X_IAA_IAP||cr|nw", storedAttribution());
        List<String> firebase = logs("FirebaseAnalytics");
        // The first six properties are checked in order, and the seventh entry is the logged
        // event. Its fields are checked only with contains, because the test does not fix their
        // order.
        assertEquals(List.of("setUserProperty campaign=X_IAA_IAP", "setUserProperty adgroup=unknow",
                "setUserProperty creative=cr", "setUserProperty network=nw",
                "setUserProperty UserAdType=IAA", "setUserProperty Usercurrent=IAA"), firebase.subList(0, 6));
        String attributionEvent = firebase.get(6);
        assertTrue(attributionEvent.startsWith("logEvent attribution "));
        for (String field : List.of("campaign=X_IAA_IAP", "adgroup=,", "creative=cr", "network=nw")) {
            assertTrue(attributionEvent, attributionEvent.contains(field));
        }
        assertEquals(List.of(event("IAA")), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void adTypeIsTheFirstMatchInCampaign() {
        // Each campaign holds more than one marker, and the expected types show which marker wins:
        // "IAP_VO_PPE" gives IAP, "VO_PPE" gives VAP and "x_PPE" gives PPE.
        String[][] cases = {{"IAP_VO_PPE", "IAP"}, {"VO_PPE", "VAP"}, {"x_PPE", "PPE"}};
        for (String[] c : cases) {
            attribute(c[0], "");
            assertEquals(c[0], c[1], Cocos2dxLocalStorage.getItem("UserAdType"));
            // Reopens the gate that a stored type closes.
            Cocos2dxLocalStorage.setItem("UserAdType", "ALL");
        }
    }

    @Test
    public void facebookReferrerOverridesTheFieldsItHas() throws Exception {
        // The referrer's fields shift into the stored ones: the group name becomes the campaign,
        // the campaign name the adgroup and the adgroup name the creative. The ad type then comes
        // from G_PPE rather than X_IAA.
        attribute("X_IAA", "{\"fb_install_referrer_campaign_group_name\":\"G_PPE\","
                + "\"fb_install_referrer_campaign_name\":\"C\",\"fb_install_referrer_adgroup_name\":\"A\"}");

        assertEquals("4 G_PPE|C|A|nw", storedAttribution());
        assertEquals("PPE", Cocos2dxLocalStorage.getItem("UserAdType"));
    }

    @Test
    public void storedTypeIsFinalUnlessAll() {
        // A null campaign and "organic" each store ALL and send an ALL event. X_IAP replaces ALL
        // with IAP. X_IAA then sends no event and leaves IAP stored, giving three events for four
        // attributions.
        attribute(null, null);
        assertTrue(logs("FirebaseAnalytics").contains("setUserProperty campaign=unknow"));
        attribute("organic", null);
        assertEquals("ALL", Cocos2dxLocalStorage.getItem("UserAdType"));
        attribute("X_IAP", null);
        attribute("X_IAA", null);

        assertEquals("IAP", Cocos2dxLocalStorage.getItem("UserAdType"));
        assertEquals(List.of(event("ALL"), event("ALL"), event("IAP")), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void nullAttributionSendsOnlyTheEvent() {
        // A null attribution sends only the ALL event. It stores nothing and reports nothing to
        // Firebase.
        Adjust.getConfig().getOnAttributionChangedListener().accept(null);

        assertEquals(List.of(event("ALL")), logs("Cocos2dxJavascriptJavaBridge"));
        assertFalse(Cocos2dxLocalStorage.hasKey("UserAdType"));
        assertTrue(logs("FirebaseAnalytics").isEmpty());
    }
}
