// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import java.util.Map;

/** The agreement texts (HTML) the app shows: user agreement, privacy, auto-renewal and member use. */
public final class Articles {
    Articles(BackendServer server) {
        article(server, "getUserYhxy", "用户协议", "欢迎使用AI绘画。您注册、登录或使用本应用，即表示您已阅读并同意本协议。"
                + "您应妥善保管账号，不得利用本应用制作、传播违法或侵权内容。");
        article(server, "getUserYsxy", "隐私声明", "我们收集您的手机号用于登录，收集设备信息用于安全与统计。"
                + "未经您同意，我们不会向第三方提供您的个人信息。您可以在设置中注销账号。");
        article(server, "getGoodsSubAgreement", "自动续费协议", "开通自动续费后，会员到期前将按所选套餐自动扣费续期。"
                + "您可以随时在支付宝中取消自动续费，取消后不再扣费。");
        article(server, "getGoodsUseAgreement", "用户使用协议", "会员权益仅限本账号使用。本产品为虚拟电子商品，"
                + "一经开通，概不支持退款。");
    }

    private static void article(BackendServer server, String name, String title, String text) {
        server.on("/index/article/" + name, call -> Map.of("content", "<h3>" + title + "</h3><p>" + text + "</p>"));
    }
}
