/*
 * Login or registration request holding a login name, a credential, profile values for phone
 * login, the chosen LoginOrRegistType, the client IP and extra data as a JSON string. The field
 * comments mark loginName as required for normal login, where for phone login it carries the main
 * user's phone number, and mark nickName and avatarUrl as phone-login values.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.RequestMessage;

public class LoginRequest extends RequestMessage {

	private static final long serialVersionUID = 6054197791260958376L;
	
	private String loginName;//普通登陆必传，手机登陆参数(超级用户手机号)。
	/**
	 * One field carries either a password or a token; the class does not record which of the two
	 * it holds.
	 */
	private String passwordOrToken;
	private String nickName;//手机登陆参数，
	private String avatarUrl;//手机登陆参数
	private LoginOrRegistType loginType;
	/**
	 * Set from outside like every other field; the class never fills it in itself.
	 */
	private String ip;
	/**
	 * Kept as a raw string; no JSON parsing or checking happens in this class.
	 */
	private String extraJson;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getExtraJson() {
		return extraJson;
	}

    public String getIp() {
		return ip;
	}

	public String getLoginName() {
		return loginName;
	}

	public LoginOrRegistType getLoginType() {
		return loginType;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPasswordOrToken() {
		return passwordOrToken;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setExtraJson(String extraJson) {
		this.extraJson = extraJson;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setLoginType(LoginOrRegistType loginType) {
		this.loginType = loginType;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPasswordOrToken(String passwordOrToken) {
		this.passwordOrToken = passwordOrToken;
	}
}
