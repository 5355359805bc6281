/*
 * Holds a fixed table from incoming XMPP namespace strings to the name of the module that should
 * process data under that namespace. The table is filled once when an instance is constructed, and
 * no shown code changes it afterwards. getInstance() hands out a shared instance created on first
 * use, while the public constructor can still build separate copies with the same contents. All
 * three lookup methods return the same value, and a namespace that was never registered yields
 * null.
 */
package net.calnovan;

import java.util.HashMap;

public class NamespaceModuleMap {

    /**
     * Null until the first getInstance() call; nothing resets it afterwards.
     */
    private static NamespaceModuleMap instance;

    public static NamespaceModuleMap getInstance() {
        if (instance == null) {
            instance = new NamespaceModuleMap();
        }

        return instance;
    }

    /**
     * Keys are namespace strings and values are module names, both Strings. The cast in
     * getModuleName relies on that.
     */
    private HashMap moduleByNamespace;

    /**
     * Builds and fills its own table, so every instance, shared or not, starts with the full set
     * of entries.
     */
    public NamespaceModuleMap() {
        initialize();
    }

    /** Returns the name of the module that handles the given namespace */
    public String getModuleName(String namespace) {
        // This is an exact, case-sensitive key match. An unregistered namespace returns null,
        // which callers must handle.
        return (String) moduleByNamespace.get(namespace);
    }

    /**
     * getModule and getModuleId both delegate to getModuleName, so the three names are
     * interchangeable and always agree.
     */
    public String getModule(String namespace) {
        return getModuleName(namespace);
    }

    public String getModuleId(String namespace) {
        return getModuleName(namespace);
    }

    private void initialize() {
        // The map has to exist before registerNamespaces runs, since every put writes into it.
        moduleByNamespace = new HashMap();
        registerNamespaces();
    }

    /**
     * 这里记录了各个命名空间对应的模块名字,用来对接收的数据区分模块.
     */
    private void registerNamespaces() {
        // Adds robber namespaces..
        moduleByNamespace.put("jabber:moblove:robber:start", "robber");
        // Several robber namespaces map to one module, so that module must tell start, show,
        // status and abort apart by the namespace itself.
        moduleByNamespace.put("jabber:moblove:robber:show", "robber");
        moduleByNamespace.put("jabber:moblove:robber:status", "robber");
        moduleByNamespace.put("jabber:moblove:robber:abort", "robber");

        // share
        moduleByNamespace.put("jabber:moblove:share:done", "dating");

        // 知识竞赛
        moduleByNamespace.put("jabber:moblove:knowledgecontest:info", "knowledgecontest");
        moduleByNamespace.put("jabber:moblove:knowledgecontest:right", "knowledgecontest");
        moduleByNamespace.put("jabber:moblove:knowledgecontest:exit", "knowledgecontest");

        // 组织箱子
        moduleByNamespace.put("jabber:moblove:orgbox:info", "orgbox");
        moduleByNamespace.put("jabber:moblove:orgbox:open", "orgbox");
        moduleByNamespace.put("jabber:moblove:orgbox:exit", "orgbox");

        // 广告参赛返回
        moduleByNamespace.put("jabber:iq:adswall:selected", "loginprocess");
        // 创建注册验证码及找回密码
        moduleByNamespace.put("jabber:iq:registercheck:createverifycode", "registercheck");
        // 生成密码找回的验证码
        moduleByNamespace.put("jabber:iq:registercheck:createpasswdverifycode", "registercheck");
        // 使用手机号码找回密码
        moduleByNamespace.put("jabber:iq:registercheck:phoneresetpasswd", "registercheck");
        // 判断手机号码是否存在
        moduleByNamespace.put("jabber:iq:registercheck:phone", "registercheck");
        // 注册校验码是否正确
        moduleByNamespace.put("jabber:iq:registercheck:checkverifycode", "registercheck");
        // 是否禁止聊某些话
        moduleByNamespace.put("jabber:iq:chat:forbiddenword", "chat");
        // Lookup is by the exact key text, so this entry matches only a namespace spelled exactly
        // as written here.
        moduleByNamespace.put("jabber:iq:organzations:rspinvite", "organizations");
        // Blacklist change data goes to its own "blacklist" module.
        moduleByNamespace.put("jabber:iq:moblove:blacklist:change", "blacklist");
        // 付费个人主页
        moduleByNamespace.put("jabber:moblove:showinfo:home", "showinfo");
        // All five showinfo namespaces share one module, which then has to separate home, rank,
        // favorite, search and create on its own.
        moduleByNamespace.put("jabber:moblove:showinfo:rank", "showinfo");
        moduleByNamespace.put("jabber:moblove:showinfo:favorite", "showinfo");
        moduleByNamespace.put("jabber:moblove:showinfo:search", "showinfo");
        moduleByNamespace.put("jabber:moblove:showinfo:create", "showinfo");

        moduleByNamespace.put("jabber:iq:organzations:sign:repair", "organizations");
        // 个人信息修改
        moduleByNamespace.put("jabber:iq:moblove:vcard:relation", "vcard2");
        // The vcard namespaces route to the module named "vcard2".
        moduleByNamespace.put("jabber:iq:moblove:vcard:home", "vcard2");
        moduleByNamespace.put("jabber:iq:moblove:vcard:achievement", "vcard2");

        // 获取在线关注信息
        moduleByNamespace.put("jabber:iq:moblove:favorites:attention:request", "favorites");

        // 绑定手机号码
        moduleByNamespace.put("jabber:iq:registercheck:bindphone", "registercheck");

        // 获取关注信息(非关注信息)
        moduleByNamespace.put("jabber:iq:moblove:favorites:key:attention", "favorites");

        // The five bag namespaces all map to "bag", so adding a new bag namespace only needs
        // another entry with the same value.
        moduleByNamespace.put("jabber:iq:moblove:bag:props:request", "bag");
        moduleByNamespace.put("jabber:iq:moblove:bag:cellprice", "bag");
        moduleByNamespace.put("jabber:iq:moblove:bag:addcells", "bag");
        moduleByNamespace.put("jabber:iq:moblove:bag:bagdelete", "bag");
        moduleByNamespace.put("jabber:iq:moblove:bag:effective", "bag");

    }

}
