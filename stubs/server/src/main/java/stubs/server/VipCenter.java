// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The VIP centre: member packages, the carousels, orders paid through WeChat or Alipay, retain
 * discount codes, the high-price guide and member upgrades. An order stays unpaid until Alipay's
 * notification (the billing stand-in's, on an answer a test set) says it is paid; then the user's
 * inviters earn their rebates (Partners).
 */
public final class VipCenter {
    /** A member package; [days] 0 is for life. */
    private record Goods(long id, String name, String tag, String keywords, String price, String display, int days) {
    }

    /** An order: a package, or an upgrade ([upgrade] the coupon) to the lifetime package. */
    public static final class Order {
        public final String outTradeNo = UUID.randomUUID().toString().replace("-", "");
        public final User user;
        final Goods goods;
        final Long discountCode;
        public final BigDecimal amount;
        public final String from;
        public boolean paid;

        Order(User user, Goods goods, Long discountCode, BigDecimal amount, String from) {
            this.user = user;
            this.goods = goods;
            this.discountCode = discountCode;
            this.amount = amount;
            this.from = from;
        }
    }

    private static final BigDecimal DISCOUNT = new BigDecimal("30.00");
    private static final long LIFETIME = 38;
    private final BackendServer server;
    private final Map<Long, Goods> goods = new LinkedHashMap<>();
    /** Read by tests while the server's threads add to it. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Per user id: the package of the membership, the retain discount code, the upgrade coupon. */
    private final Map<Long, Goods> memberships = new HashMap<>();
    private final Map<Long, Long> discountCodes = new HashMap<>();
    private final Map<Long, Long> usedCodes = new HashMap<>();
    private final Map<Long, Long> coupons = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100);

    VipCenter(BackendServer server) {
        this.server = server;
        for (Goods g : new Goods[] {
                new Goods(36, "月度会员", null, null, "30.00", "连续包月", 30),
                new Goods(37, "年度会员", "推荐", "限时特惠", "98.00", "约¥0.27/天", 365),
                new Goods(LIFETIME, "永久会员", "超值", "一次开通 永久有效", "198.00", "永久有效", 0)}) {
            goods.put(g.id, g);
        }
        server.on("/index/goods/getSVipPackageAndPeriod", call -> new BackendServer.Bare(packages()));
        server.on("/index/memberconfig/getMembertext", call -> new BackendServer.Bare(List.of(
                Map.of("content", "会员专享：无限次AI绘画"), Map.of("content", "会员专享：高清大图与全部风格"),
                Map.of("content", "会员专享：无广告打扰"))));
        server.on("/index/memberconfig/getMemberimg", call -> new BackendServer.Bare(List.of(
                Map.of("image", ""), Map.of("image", ""), Map.of("image", ""))));
        server.on("/index/order/wxpay", call -> wxpay(order(call)));
        server.on("/index/order/alipay", call -> alipay(order(call)));
        server.on("/index/Order/wxpayupgrade", call -> wxpay(upgrade(call)));
        server.on("/index/Order/alipayupgrade", call -> alipay(upgrade(call)));
        server.on("/index/order/alipayNotify", this::alipayNotify);
        server.on("/index/memberconfig/getUserCode", this::userCode);
        server.on("/index/memberupgradethree/guideHighNew", this::guideHigh);
        server.on("/index/memberupgradethree/getUserCoupon", this::userCoupon);
    }

    private Map<String, Object> packages() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", g.id);
            item.put("is_check", 0);
            item.put("tag", g.tag);
            item.put("keywords", g.keywords);
            item.put("name", g.name);
            item.put("extended_text", Map.of("salespricenew_text", g.price));
            item.put("display_text", g.display);
            list.add(item);
        }
        return Map.of("show_type", 1, "list", list, "period_text", "月度会员到期自动续费，可随时取消");
    }

    private static Long longParam(Call call, String name) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? null : Long.valueOf(value);
    }

    private synchronized Order order(Call call) {
        User user = call.user();
        Long goodsId = longParam(call, "goodsId");
        Goods g = goodsId == null ? null : goods.get(goodsId);
        if (g == null) throw new BackendServer.Failure(0, "套餐不存在");
        Long code = longParam(call, "equity_code_id");
        BigDecimal amount = new BigDecimal(g.price);
        if (code != null) {
            if (!code.equals(discountCodes.get(user.id)) || usedCodes.containsKey(user.id)) {
                throw new BackendServer.Failure(0, "优惠码无效");
            }
            amount = amount.subtract(DISCOUNT);
        }
        return store(new Order(user, g, code, amount, call.param("type")));
    }

    private synchronized Order upgrade(Call call) {
        User user = call.user();
        Long coupon = longParam(call, "upgrade");
        Goods from = memberships.get(user.id);
        if (coupon == null || !coupon.equals(coupons.get(user.id)) || from == null) {
            throw new BackendServer.Failure(0, "升级优惠不存在");
        }
        Goods lifetime = goods.get(LIFETIME);
        return store(new Order(user, lifetime, null, new BigDecimal(lifetime.price).subtract(new BigDecimal(from.price)), "upgrade"));
    }

    private Order store(Order order) {
        orders.put(order.outTradeNo, order);
        server.log("order " + order.outTradeNo + " from " + order.from + ": " + order.goods.name + " ¥" + order.amount + " (unpaid)");
        return order;
    }

    private Object wxpay(Order order) {
        Map<String, Object> pay = new HashMap<>();
        pay.put("appid", "wx-stand-in");
        pay.put("partnerid", "stand-in");
        pay.put("prepayid", order.outTradeNo);
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay computes the sign over the sorted fields with the merchant key; this stub's
        // sign is only the map's hash code.
        pay.put("sign", Integer.toHexString(pay.hashCode()));
        return Map.of("wxpay", pay);
    }

    private Object alipay(Order order) {
        String notify = server.url() + "/index/order/alipayNotify";
        // Alipay's app payment string carries app_id, method, biz_content and a sign; this one
        // lists only the trade number, amount, subject and notify URL, unsigned.
        return Map.of("alipay", "out_trade_no=" + order.outTradeNo + "&total_amount=" + order.amount
                + "&subject=" + URLEncoder.encode(order.goods.name, StandardCharsets.UTF_8)
                + "&notify_url=" + URLEncoder.encode(notify, StandardCharsets.UTF_8));
    }

    /** Alipay's word that an order is paid: the user becomes a member of its package. */
    private synchronized Object alipayNotify(Call call) {
        Order order = orders.get(call.param("out_trade_no"));
        // Alipay signs its notifications for the receiver to verify; this stub checks no signature
        // and no amount, only that the trade number is known and trade_status is TRADE_SUCCESS.
        if (order == null || !"TRADE_SUCCESS".equals(call.param("trade_status"))) throw new BackendServer.Failure(0, "fail");
        if (!order.paid) {
            order.paid = true;
            User user = order.user;
            if (order.discountCode != null) usedCodes.put(user.id, order.discountCode);
            LocalDate today = LocalDate.now();
            if (user.isMember != 1) user.start_date = today.toString();
            user.isMember = 1;
            user.end_date = order.goods.days == 0 ? "永久" : today.plusDays(order.goods.days).toString();
            memberships.put(user.id, order.goods);
            if (order.goods.display.equals("连续包月")) {  // the renewing subscription: its first month may be refunded
                server.area(Support.class).trial(user, order.outTradeNo, order.amount.toPlainString(),
                        java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            }
            server.log("order " + order.outTradeNo + " paid: " + user.mobile + " is a member (" + order.goods.name + ")");
            server.area(Partners.class).paid(user, order.amount.movePointRight(2).longValue());
        }
        return "success";
    }

    /** The discount code offered once to a non-member leaving the VIP centre; it pays one order. */
    private synchronized Object userCode(Call call) {
        User user = call.user();
        if (user.isMember == 1 || discountCodes.containsKey(user.id)) throw new BackendServer.Failure(0, "暂无优惠");
        long code = ids.incrementAndGet();
        discountCodes.put(user.id, code);
        return Map.of("id", code, "goods_id", 37, "retain_img", "");
    }

    /** The next higher package: the year card after the month, the lifetime card after the year. */
    private Object guideHigh(Call call) {
        Long goodsId = longParam(call, "goods_id");
        if (goodsId == null || goodsId < 36 || goodsId >= LIFETIME) throw new BackendServer.Failure(0, "没有更高档的套餐");
        long higher = goodsId + 1;
        return Map.of("guide_img", "", "goods_id", higher, "type", higher == LIFETIME ? 2 : 1);
    }

    /** The upgrade to the lifetime package offered to a member of a shorter one. */
    private synchronized Object userCoupon(Call call) {
        User user = call.user();
        Goods from = memberships.get(user.id);
        if (user.isMember != 1 || from == null || from.id == LIFETIME) throw new BackendServer.Failure(0, "暂无升级优惠");
        long coupon = coupons.computeIfAbsent(user.id, id -> ids.incrementAndGet());
        return Map.of("upgrade_img", "", "coupon", Map.of("id", coupon));
    }
}
