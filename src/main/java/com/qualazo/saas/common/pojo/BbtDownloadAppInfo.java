/*
 * Mutable holder of download-app details that satisfies NativeADAppMiitInfo: builders fill it
 * through the setters, and consumers read it through the interface getters. Several getters read
 * fields with different names: getAuthorName returns developers, getPermissionsUrl returns
 * permissionProtocolUrl, getPrivacyAgreement returns privacyProtocolUrl and getVersionName returns
 * appVersion. No getter checks or converts its value, so unset fields read as null or 0.
 */
package com.qualazo.saas.common.pojo;

import java.util.Map;

public class BbtDownloadAppInfo implements NativeADAppMiitInfo {

	private String appName;
	private String appVersion;
	private String developers;
	private String permissionProtocolUrl;
	private String functionUrl;
	private String privacyProtocolUrl;
	private long appSize;
	private Map<String, String> permissionsMap;

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public String getAuthorName() {
		return developers;
	}

	@Override
	public String getFunctionUrl() {
		return functionUrl;
	}

	@Override
	public long getPackageSizeBytes() {
		return appSize;
	}

	@Override
	public Map<String, String> getPermissionsMap() {
		return permissionsMap;
	}

	@Override
	public String getPermissionsUrl() {
		return permissionProtocolUrl;
	}

	@Override
	public String getPrivacyAgreement() {
		return privacyProtocolUrl;
	}

	@Override
	public String getVersionName() {
		return appVersion;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setDevelopers(String developers) {
		this.developers = developers;
	}

	public void setPermissionProtocolUrl(String permissionProtocolUrl) {
		this.permissionProtocolUrl = permissionProtocolUrl;
	}

	public void setFunctionUrl(String functionUrl) {
		this.functionUrl = functionUrl;
	}

	public void setPrivacyProtocolUrl(String privacyProtocolUrl) {
		this.privacyProtocolUrl = privacyProtocolUrl;
	}

	public void setAppSize(long appSize) {
		this.appSize = appSize;
	}

	/**
	 * The map is stored by reference, so later changes the caller makes to it show through
	 * getPermissionsMap.
	 */
	public void setPermissionsMap(Map<String, String> permissionsMap) {
		this.permissionsMap = permissionsMap;
	}
}
