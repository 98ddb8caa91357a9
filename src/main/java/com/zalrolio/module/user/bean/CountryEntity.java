/*
 * Holds one country's English and Chinese names, locale and dialing code, and offers the Chinese
 * name as the key that an indexable list sorts and groups by.
 */
package com.zalrolio.module.user.bean;

import com.zalrolio.common.base.bean.BaseBean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 区号对应的国家
 */
public class CountryEntity extends BaseBean implements IndexableEntity {
	private String code;
	private String locale;
	private String en;
	private String zh;
	/**
	 * The display name is the Chinese name, the same value that is used for indexing.
	 */
	public String getAreaName(){ return zh;}
	public CountryEntity(){}
	/**
	 * The arguments come in the order en, zh, locale, code, which is not the order the fields are
	 * declared in.
	 */
	public CountryEntity(String en, String zh, String locale,String code) {
		this.en = en;
		this.zh = zh;
		this.locale = locale;
		this.code=code;
	}
	public String getZh() {
		return zh;
	}
	public void setZh(String zh) {
		this.zh = zh;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getEn() {
		return en;
	}
	public void setEn(String en) {
		this.en = en;
	}
	@Override
	public String getFieldIndexBy() {
		return zh;
	}
	/**
	 * Writing the index key replaces zh, so it also changes what getZh and getAreaName return.
	 */
	@Override
	public void setFieldIndexBy(String s) {
		this.zh=s;
	}
	@Override
	public void setFieldPinyinIndexBy(String pinyin) {

	}
}
