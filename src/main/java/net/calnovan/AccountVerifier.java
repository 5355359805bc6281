/*
 * Builds account-security requests for the server: register and password verification codes, a
 * phone lookup, a code check, a password reset and a phone binding. Each request method encrypts
 * the phone and any code or password with CipherUtil.encrypt at LooveeService.getExplevel(). It
 * collects them as RequestParam entries and has PacketSender build the request for a namespace
 * whose module name comes from NamespaceModuleMap. All request methods except
 * requestRegisterVerifyCode let isConnected choose the route: PacketSender.send when it is true,
 * otherwise LooveeService.instance.sendMessageToServer. An empty phone (key in checkVerifyCode)
 * sends nothing, and exceptions are printed and swallowed, so callers get no result back.
 */
package net.calnovan;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号安全校验
 *
 */
public class AccountVerifier {
    /**
     * The single shared instance, created lazily by getInstance; the class keeps no other state of
     * its own.
     */
    private static AccountVerifier instance;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static AccountVerifier getInstance() {
        if (instance == null) {
            instance = new AccountVerifier();
        }
        return instance;
    }

    /**
     * Parameters go out in the order phone, uniqueid, version, type. uniqueid is added only when
     * LooveeService.instance exists and resolveDisplayName gives a non-empty value. verifyType and
     * the fixed version string are sent unencrypted.
     */
    public void requestRegisterVerifyCode(String phone, String verifyType) {
        try {
            if (!TextUtils.isEmpty(phone)) {
                List<RequestParam> params = new ArrayList<RequestParam>();
                RequestParam param = new RequestParam("phone");
                param.setValue(CipherUtil.encrypt(phone, LooveeService.getExplevel()));
                params.add(param);

                if(LooveeService.instance != null){
                    String displayName = LooveeService.instance.resolveDisplayName();
                    if (!TextUtils.isEmpty(displayName)) {
                        param = new RequestParam("uniqueid");
                        param.setValue(CipherUtil.encrypt(displayName, LooveeService.getExplevel()));
                        params.add(param);
                    }
                }
                param = new RequestParam("version");
                param.setValue("V1.0.1");
                params.add(param);
                param = new RequestParam("type");
                param.setValue(verifyType);
                params.add(param);
                String cmd = PacketSender.buildRequest(params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:registercheck:createverifycode"),
                        "jabber:iq:registercheck:createverifycode");

                // Unlike the other request methods this one never checks isConnected: it always
                // goes through LooveeService.instance and is dropped without notice when that is
                // null.
                if(LooveeService.instance != null){
                    LooveeService.instance.sendMessageToServer(cmd);
                }
            }
        } catch (Exception e) {
            // Failures are only printed; the caller is not told the request was not sent.
            e.printStackTrace();
        }
    }

    /**
     * Sends only the encrypted phone, in an unsigned request.
     */
    public void requestPhoneCheck(String phone) {
        try {
            if (!TextUtils.isEmpty(phone)) {
                List<RequestParam> params = new ArrayList<RequestParam>();
                RequestParam param = new RequestParam("phone");
                param.setValue(CipherUtil.encrypt(phone, LooveeService.getExplevel()));
                params.add(param);

                String cmd = PacketSender.buildRequest(params,
                        NamespaceModuleMap.getInstance().getModuleName("jabber:iq:registercheck:phone"),
                        "jabber:iq:registercheck:phone");
                // When not connected the request goes to LooveeService.instance, and is dropped
                // when that is null as well.
                if (!isConnected()) {
                    if(LooveeService.instance != null){
                        LooveeService.instance.sendMessageToServer(cmd);
                    }
                } else {
                    PacketSender.send(cmd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries the same parameters as requestRegisterVerifyCode minus type: phone, the optional
     * uniqueid and version.
     */
    public void requestPasswdVerifyCode(String phone) {
        try {
            if (!TextUtils.isEmpty(phone)) {
                List<RequestParam> params = new ArrayList<RequestParam>();
                RequestParam param = new RequestParam("phone");
                param.setValue(CipherUtil.encrypt(phone, LooveeService.getExplevel()));
                params.add(param);

                if(LooveeService.instance != null){
                    String displayName = LooveeService.instance.resolveDisplayName();
                    if (!TextUtils.isEmpty(displayName)) {
                        param = new RequestParam("uniqueid");
                        param.setValue(CipherUtil.encrypt(displayName, LooveeService.getExplevel()));
                        params.add(param);
                    }
                }

                param = new RequestParam("version");
                param.setValue("V1.0.1");
                params.add(param);
                String cmd = PacketSender.buildRequest(params,
                        NamespaceModuleMap.getInstance().getModuleName("jabber:iq:registercheck:createpasswdverifycode"),
                        "jabber:iq:registercheck:createpasswdverifycode");
                if (!isConnected()) {
                    if(LooveeService.instance != null){
                        LooveeService.instance.sendMessageToServer(cmd);
                    }
                } else {
                    PacketSender.send(cmd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only phone is checked for emptiness; verifyCode and passwd go to CipherUtil.encrypt as
     * given. Like checkVerifyCode and bindPhone, which also carry a code, it uses
     * buildSignedRequest, while the three methods that carry no code use buildRequest.
     */
    public void resetPasswordByPhone(String phone, String verifyCode, String passwd) {
        try {
            if (!TextUtils.isEmpty(phone)) {
                List<RequestParam> params = new ArrayList<RequestParam>();
                RequestParam param = new RequestParam("phone");
                param.setValue(CipherUtil.encrypt(phone, LooveeService.getExplevel()));
                params.add(param);
                param = new RequestParam("verifycode");
                param.setValue(CipherUtil.encrypt(verifyCode, LooveeService.getExplevel()));
                params.add(param);
                param = new RequestParam("newpasswd");
                param.setValue(CipherUtil.encrypt(passwd, LooveeService.getExplevel()));
                params.add(param);

                String cmd = PacketSender.buildSignedRequest(params,
                        NamespaceModuleMap.getInstance().getModuleName("jabber:iq:registercheck:phoneresetpasswd"),
                        "jabber:iq:registercheck:phoneresetpasswd");
                if (!isConnected()) {
                    if (LooveeService.instance != null) {
                        LooveeService.instance.sendMessageToServer(cmd);
                    }
                } else {
                    PacketSender.send(cmd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验手机验证码
     *
     */
    public void checkVerifyCode(String key, String code, boolean isRegister) {
        // key is sent under the "phone" name, and isRegister sets type: true sends "register",
        // false sends "passwd".
        try {
            if(!TextUtils.isEmpty(key)) {
                List<RequestParam> params = new ArrayList<RequestParam>();
                RequestParam param = new RequestParam("phone");
                param.setValue(CipherUtil.encrypt(key, LooveeService.getExplevel()));
                params.add(param);
                param = new RequestParam("verifycode");
                param.setValue(CipherUtil.encrypt(code, LooveeService.getExplevel()));
                params.add(param);
                param = new RequestParam("type");
                if(isRegister) {
                    param.setValue("register");
                } else {
                    param.setValue("passwd");
                }
                params.add(param);

                String cmd = PacketSender.buildSignedRequest(
                        params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:registercheck:checkverifycode"),
                        "jabber:iq:registercheck:checkverifycode");
                if (!isConnected()) {
                    if (LooveeService.instance != null) {
                        LooveeService.instance.sendMessageToServer(cmd);
                    }
                } else {
                    PacketSender.send(cmd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 会话连接状态为 5 时直接通过 PacketSender 发送
    private boolean isConnected() {
        // A null controller counts as not connected, so requests then fall back to
        // LooveeService.instance.
        return (LooveeService.controller != null)
                && (LooveeService.controller.getConnectionState() == 5);
    }

    /**
     * Sends phone and verifyCode, both encrypted, in a signed request; only phone is checked for
     * emptiness.
     */
    public void bindPhone(String phone, String verifyCode) {
        try {
            if(!TextUtils.isEmpty(phone)) {
                List<RequestParam> params = new ArrayList<RequestParam>();
                RequestParam param = new RequestParam("phone");
                param.setValue(CipherUtil.encrypt(phone, LooveeService.getExplevel()));
                params.add(param);
                param = new RequestParam("verifycode");
                param.setValue(CipherUtil.encrypt(verifyCode, LooveeService.getExplevel()));
                params.add(param);
                String cmd = PacketSender.buildSignedRequest(
                        params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:registercheck:bindphone"),
                        "jabber:iq:registercheck:bindphone");
                if (!isConnected()) {
                    if (LooveeService.instance != null) {
                        LooveeService.instance.sendMessageToServer(cmd);
                    }
                } else {
                    PacketSender.send(cmd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
