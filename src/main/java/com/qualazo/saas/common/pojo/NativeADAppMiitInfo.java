package com.qualazo.saas.common.pojo;

import java.util.Map;

/**
 * Details of the app behind an ad that carries an apk, read only through getters.
 */
@Deprecated
public interface NativeADAppMiitInfo {
	/**
	 * 开发者名称
	 *
	 * @return
	 */
	@Deprecated
	String getAuthorName();

	/**
	 * 权限详情页地址
	 *
	 * @return
	 */
	@Deprecated
	String getPermissionsUrl();

	/**
	 * 隐私协议地址
	 *
	 * @return
	 */
	@Deprecated
	String getPrivacyAgreement();

	/**
	 * 获取 app  版本名称
	 *
	 * @return
	 */
	@Deprecated
	String getVersionName();

	/**
	 * 功能页地址
	 *
	 * @return
	 */
	@Deprecated
	String getFunctionUrl();

	/**
	 * 包体大小
	 *
	 * @return
	 */
	@Deprecated
	long getPackageSizeBytes();

	/**
	 * 获取所有权限
	 *
	 * @return
	 */
	@Deprecated
	Map<String, String> getPermissionsMap();

	/**
	 * 应用名称
	 *
	 * @return
	 */
	@Deprecated
	String getAppName();
}
