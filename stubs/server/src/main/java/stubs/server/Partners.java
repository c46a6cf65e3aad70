// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The partner programme: each user's team and rebates, withdrawals (WeChat must be bound first), the
 * invite page to share, and partner applications. A user who redeems another's invite code joins
 * that user's team directly and the team of that user's inviter indirectly; when their order is paid,
 * the inviter earns {@link #DIRECT_RATE} % of it and the inviter's inviter {@link #TEAM_RATE} %.
 */
public final class Partners {
    private static final long DAY = 86_400_000L;
    public static final int DIRECT_RATE = 20, TEAM_RATE = 5;

    /** One member of a user's team as the team list shows it: invited by the user, or by one of those. */
    public static final class Member {
        public String avatar_text = "";
        public String username;
        public String mobile;
        public String createtime_text;
        public String team_total = "0";
        public String count_ids = "0";
        public String count_rebate = "0.00";
        public String is_partner_text = "否";
        public transient boolean direct;
        public transient long joined = System.currentTimeMillis();
        /** The user this member is, when they joined with an invite code. */
        public transient User user;
    }

    /** A rebate earned at [time], in fen, from the user's own invite or from the team. */
    private static final class Rebate {
        final long time = System.currentTimeMillis();
        final long fen;
        final boolean team;

        Rebate(long fen, boolean team) {
            this.fen = fen;
            this.team = team;
        }
    }

    /** What the programme holds of one user. */
    public static final class Partner {
        public final List<Member> team = new ArrayList<>();
        private final List<Rebate> rebates = new ArrayList<>();
        public String wechatAuthCode;
        /** Whose invite code the user redeemed, if any. */
        public User inviter;
        public final List<String> withdrawals = new ArrayList<>();
    }

    private final BackendServer server;
    private final Map<Long, Partner> partners = new HashMap<>();
    public final List<Map<String, String>> applications = Collections.synchronizedList(new ArrayList<>());

    Partners(BackendServer server) {
        this.server = server;
        server.on("/index/member/myIncome", call -> income(partner(call.user()), period(call, "type")));
        server.on("/index/member/myTeam", call -> teamCounts(partner(call.user()), period(call, "type")));
        server.on("/index/member/withdraw", call -> withdraw(call.user()));
        server.on("/index/memberconfig/wxBinding", call -> {
            String code = call.param("authCode");
            if (code == null || code.isEmpty()) throw new BackendServer.Failure(0, "微信授权失败");
            partner(call.user()).wechatAuthCode = code;
            call.message = "绑定成功";
            return null;
        });
        server.on("/index/member/myTeamListsNew", call -> teamPage(partner(call.user()), number(call, "type", 0),
                period(call, "timeType"), number(call, "page", 1), number(call, "limit", 30)));
        server.on("/index/member/h5RegisterCode", call -> {
            Map<String, String> share = new LinkedHashMap<>();
            share.put("img", "");
            share.put("title", "邀请你一起用AI绘画");
            share.put("content", "输入一句话，AI为你画出专属作品");
            share.put("url", server.url() + "/h5/register?invite_code=" + call.user().invite_code);
            return share;
        });
        server.on("/index/member/applyPartner", call -> {
            Map<String, String> application = new LinkedHashMap<>();
            application.put("user", String.valueOf(call.user().id));
            for (String name : new String[] {"name", "phone", "content"}) {
                String value = call.param(name);
                if (value == null || value.isEmpty()) throw new BackendServer.Failure(0, "请填写完整信息");
                application.put(name, value);
            }
            applications.add(application);
            call.message = "提交成功";
            return null;
        });
    }

    public synchronized Partner partner(User user) {
        return partners.computeIfAbsent(user.id, id -> new Partner());
    }

    /** Adds a member to [owner]'s team, joined now. */
    public synchronized Member join(User owner, String username, String mobile, boolean direct) {
        Member member = new Member();
        member.username = username;
        member.mobile = mobile;
        member.direct = direct;
        partner(owner).team.add(member);
        return member;
    }

    /** [user] redeems [owner]'s invite code: a direct member of owner's team, an indirect one of owner's inviter's. */
    synchronized Map<String, Object> invite(User owner, User user) {
        if (owner == user) throw new BackendServer.Failure(0, "不能使用自己的权益码");
        if (partner(user).inviter != null) throw new BackendServer.Failure(0, "您已加入过团队");
        partner(user).inviter = owner;
        join(owner, user.username, user.mobile, true).user = user;
        User upper = partner(owner).inviter;
        if (upper != null) join(upper, user.username, user.mobile, false).user = user;
        server.log("user " + user.id + " joined the team of user " + owner.id + (upper == null ? "" : " and of user " + upper.id));
        return Map.of("message", "已加入" + owner.username + "的团队", "remark", "TA邀请你一起用AI绘画",
                "discount_rate", 0, "discount_price", 0);
    }

    /** [user]'s order of [fen] is paid: their inviter earns the direct rebate, the inviter's inviter the team rebate. */
    synchronized void paid(User user, long fen) {
        User inviter = partner(user).inviter;
        if (inviter == null) return;
        credit(inviter, user, fen * DIRECT_RATE / 100, false);
        if (partner(inviter).inviter != null) credit(partner(inviter).inviter, user, fen * TEAM_RATE / 100, true);
    }

    /** [owner] earns [fen] from [from]'s order, which [from]'s line in owner's team counts. */
    private void credit(User owner, User from, long fen, boolean team) {
        earn(owner, fen, team);
        for (Member member : partner(owner).team) {
            if (member.user != from) continue;
            member.count_ids = String.valueOf(Integer.parseInt(member.count_ids) + 1);
            member.count_rebate = yuan(Math.round(Double.parseDouble(member.count_rebate) * 100) + fen);
        }
        server.log("rebate ¥" + yuan(fen) + " (" + (team ? "team" : "direct") + ") to user " + owner.id + " from an order of user " + from.id);
    }

    /** [owner] earns a rebate of [fen] now; it is added to the money they can withdraw. */
    public synchronized void earn(User owner, long fen, boolean team) {
        partner(owner).rebates.add(new Rebate(fen, team));
        owner.rebate_money = yuan(Math.round(Double.parseDouble(owner.rebate_money) * 100) + fen);
    }

    private synchronized Map<String, String> income(Partner partner, int period) {
        long own = 0;
        long team = 0;
        for (Rebate rebate : partner.rebates) {
            if (!within(rebate.time, period)) continue;
            if (rebate.team) team += rebate.fen;
            else own += rebate.fen;
        }
        Map<String, String> income = new LinkedHashMap<>();
        income.put("total_rebate", yuan(own + team));
        income.put("my_rebate", yuan(own));
        income.put("team_rebate", yuan(team));
        return income;
    }

    private synchronized Map<String, String> teamCounts(Partner partner, int period) {
        int direct = 0;
        int indirect = 0;
        for (Member member : partner.team) {
            if (!within(member.joined, period)) continue;
            if (member.direct) direct++;
            else indirect++;
        }
        Map<String, String> counts = new LinkedHashMap<>();
        counts.put("total_user", String.valueOf(direct + indirect));
        counts.put("my_sub", String.valueOf(direct));
        counts.put("my_sub_sub", String.valueOf(indirect));
        return counts;
    }

    /** 0 until WeChat is bound; then the whole balance is asked for and 1 answered. */
    private synchronized int withdraw(User user) {
        Partner partner = partner(user);
        if (partner.wechatAuthCode == null) return 0;
        partner.withdrawals.add(user.rebate_money);
        user.rebate_money = "0.00";
        return 1;
    }

    /** One page of the team, newest first; [type] 0 everyone, 1 direct, 2 indirect members. */
    private synchronized Map<String, Object> teamPage(Partner partner, int type, int period, int page, int limit) {
        List<Member> found = new ArrayList<>();
        for (Member member : partner.team) {
            if (within(member.joined, period) && (type == 0 || member.direct == (type == 1))) {
                member.createtime_text = String.format("%tF %<tT", member.joined);
                if (member.user != null) member.team_total = String.valueOf(partner(member.user).team.size());
                found.add(member);
            }
        }
        found.sort((a, b) -> Long.compare(b.joined, a.joined));
        int from = Math.min(found.size(), (page - 1) * limit);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit))));
        result.put("total", found.size());
        result.put("current_page", page);
        result.put("last_page", Math.max(1, (found.size() + limit - 1) / limit));
        return result;
    }

    /** Whether [time] falls in the period: 0 always, 1 today, 2 yesterday, 3 the last 7 days, 4 the last 30. */
    static boolean within(long time, int period) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        long now = System.currentTimeMillis();
        switch (period) {
            case 1: return time >= today;
            case 2: return time >= today - DAY && time < today;
            case 3: return time >= now - 7 * DAY;
            case 4: return time >= now - 30 * DAY;
            default: return true;
        }
    }

    private static int period(Call call, String name) {
        return number(call, name, 0);
    }

    private static int number(Call call, String name, int otherwise) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
