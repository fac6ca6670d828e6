// Stand-in for the old support library's FragmentActivity (not served here): play-services 16 names it in
// GoogleApiClient.Builder, which RxLocation builds; only its type is needed for those classes to load.
package android.support.v4.app;

/**
 * Empty: unlike the support FragmentActivity, it has no getSupportFragmentManager().
 */
public class FragmentActivity extends android.app.Activity {
}
