/*
 * Lets Robolectric tests play WeChat's side of the OpenSDK by putting a fake com.tencent.mm
 * package on the shadow package manager and registering this provider for it, which records each
 * query and gives back no data. Only SDK calls made after install() can see the fake package and
 * provider, so install() comes before any code that looks for WeChat. answer() works in the other
 * direction: it turns a BaseResp into a bundle, sends it with MMessageActV2, then takes the intent
 * that send started and launches it as a real WXEntryActivity.
 */
package wechat.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.ss.androidaihuaactshua.aidou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For tests: WeChat as the served OpenSDK sees it. install() puts its package (with the signing
 * certificate the SDK checks, read from the SDK) and its message provider on the device; answer()
 * delivers a response to the app's WXEntryActivity through the SDK's own message channel.
 */
public final class FakeWeChat extends ContentProvider {
    /** The provider queries the SDK made: the path, then the selection arguments. */
    public static final List<List<String>> queries = new ArrayList<>();

    public static void install() throws IOException {
        byte[] sdk = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class").readAllBytes();
        // ISO-8859-1 maps each byte of the class file to exactly one char, so hex text stored in
        // the class comes through unchanged and the regex finds the first run of at least 512
        // lower-case hex digits.
        Matcher certificate = Pattern.compile("[0-9a-f]{512,}").matcher(new String(sdk, StandardCharsets.ISO_8859_1));
        // The result of find() is not checked; when the class holds no such run, group() below
        // throws IllegalStateException and install() fails.
        certificate.find();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Signature(String) parses hex digits, so the fake package carries the same certificate
        // bytes that are stored in the SDK.
        info.signatures = new Signature[] {new Signature(certificate.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // queries is static and outlives a single test, so it is emptied here, before the provider
        // exists; every query recorded from now on comes after this install.
        queries.clear();
        // Registers this class under that authority, so content-resolver calls addressed to it
        // reach query() below.
        Robolectric.buildContentProvider(FakeWeChat.class).create("com.tencent.mm.sdk.comm.provider");
    }

    public static void answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = new Bundle();
        // toBundle writes the response's fields into args.bundle, which send() carries to the
        // target class.
        resp.toBundle(args.bundle);
        // Under Robolectric, starting an activity only records the intent and launches nothing, so
        // WXEntryActivity is built by hand below.
        MMessageActV2.send(app, args);
        // WeChat's own mark on what it sends.
        Intent intent = started().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup() takes the activity through create, start and resume, so whatever it does with
        // the intent has run by the time answer() returns.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    /** The last screen of the app's started so far. */
    private static Intent started() {
        Intent own = null;
        // Drains the queue of started intents, so later checks will not see them; an intent is
        // kept unless it targets com.tencent.mm, which leaves the last one aimed anywhere else.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (!"com.tencent.mm".equals(i.getComponent().getPackageName())) own = i;
        }
        // Gives null when everything started targeted com.tencent.mm or nothing was started, and
        // answer() then throws on putExtra.
        return own;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Only the path is kept, not the authority; List.of throws NullPointerException when the
        // path is null.
        List<String> query = new ArrayList<>(List.of(uri.getPath()));
        if (args != null) query.addAll(Arrays.asList(args));
        queries.add(query);
        // The cursor is always null: the fake only records queries and never answers them.
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
