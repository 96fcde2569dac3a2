/*
 * Describes one image by format, width, height, URL and thumbnail URL, and builds it from JSON in
 * several shapes. The shapes are the first element of an array, a single object, every element of
 * an array, or an object that uses format/width/height/img_url keys with sizes given as strings.
 * Every parser requires the four main fields and treats surl as optional, defaulting it to an
 * empty string. Each parser returns null instead of an object when a required key is missing or
 * mistyped. Parcel writing and reading share one five-field order.
 */
package com.alnedex.se.model.multimedia;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvadex.optimize.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Imgs implements Parcelable,Serializable {

	public static final long serialVersionUID = 1L;

	public String fm;//格式
	public int wd;//宽
	public int hg;//高
	public String url;//图片地址
	public String surl;//缩略图地址

	/** Reads an Imgs back through the Parcel constructor below. */
	public static final Creator<Imgs> CREATOR = new Creator<Imgs>() {
		@Override public Imgs createFromParcel(Parcel source) { return new Imgs(source); }
		@Override public Imgs[] newArray(int size) { return new Imgs[size]; }
	};

	/**
	 * Reads the fields in the same order writeToParcel writes them.
	 */
	public Imgs(Parcel source) {
		this.fm = source.readString();
		this.wd = source.readInt();
		this.hg = source.readInt();
		this.url = source.readString();
		this.surl = source.readString();
	}

	public Imgs(String fm, int wd, int hg, String url, String surl) {
		super();
		this.fm = fm;
		this.wd = wd;
		this.hg = hg;
		this.url = url;
		this.surl = surl;
	}
	
	public Imgs() {
		super();
	}

	/**
	 * Only element 0 is read and any later elements are ignored. An empty array makes
	 * getJSONObject throw, which is caught, and the method returns null.
	 */
	public static Imgs parse(JSONArray jsonArray){
		try {
			JSONObject json = jsonArray.getJSONObject(0);
			String fm = json.getString("fm");
			int wd = json.getInt("wd");
			int hg = json.getInt("hg");
			String url = json.getString("url");
			String surl = "";
			if(json.has("surl") && null!=json.getString("surl")){
				surl = json.getString("surl");
			}
			return new Imgs(fm, wd, hg, url, surl);
		} catch (JSONException e) {
			Logger.info("解析imges数组json异常:"+ e);
		}
		return null;
	}

	/**
	 * Same field rules as the array form, but it logs failures at error level instead of info.
	 */
	public static Imgs parse(JSONObject json){
		try {
			String fm = json.getString("fm");
			int wd = json.getInt("wd");
			int hg = json.getInt("hg");
			String url = json.getString("url");

			String surl="";
			if(json.has("surl") && null!=json.getString("surl")){
			surl = json.getString("surl");
		}
			return new Imgs(fm, wd, hg, url, surl);
		} catch (JSONException e) {
			Logger.error("解析imges数组json异常:"+ e);
		}
		return null;
	}
	
	/**
	 * Works all-or-nothing: if one element fails, the whole call returns null instead of a partial
	 * list. For three elements where the second lacks "hg", the result is null. Unlike the other
	 * parsers, surl is read whenever the key exists.
	 */
	public static ArrayList<Imgs> parseArray(JSONArray jsonArray){
		try {
			int length = jsonArray.length();
			ArrayList<Imgs> arr = new ArrayList<Imgs>(length);
			for(int i=0; i<length; i++){
				JSONObject json = jsonArray.getJSONObject(i);
				String fm = json.getString("fm");
				int wd = json.getInt("wd");
				int hg = json.getInt("hg");
				String url = json.getString("url");
				String surl = "";
				if(json.has("surl")){
					surl = json.getString("surl");
				}

				arr.add(new Imgs(fm, wd, hg, url, surl));
			}
			return arr;
		} catch (JSONException e) {
			Logger.info("解析imges数组json异常:"+ e);
		}
		return null;
	}

	/**
	 * 解析字段为 format/width/height/img_url 的图片数据，宽高以字符串给出
	 */
	public static Imgs parseZZ(JSONObject json){
		try {
			String fm = json.getString("format");
			// Sizes arrive as text. "640" gives 640, but "12px" throws NumberFormatException, and
			// the broad catch below turns that into a null result.
			int wd = Integer.valueOf(json.getString("width"));
			int hg = Integer.valueOf(json.getString("height"));
			String url = json.getString("img_url");
			String surl = "";
			if(json.has("surl") && null!=json.getString("surl")){
				surl = json.getString("surl");
			}

			return new Imgs(fm, wd, hg, url, surl);
		} catch (Exception e) {
			Logger.error("解析imges数组json异常:"+ e);
		}
		return null;
	}

	public String getFm() {
		return fm;
	}

	public void setFm(String fm) {
		this.fm = fm;
	}

	public int getWd() {
		return wd;
	}

	public void setWd(int wd) {
		this.wd = wd;
	}

	public int getHg() {
		return hg;
	}

	public void setHg(int hg) {
		this.hg = hg;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getSurl() {
		return surl;
	}

	public void setSurl(String surl) {
		this.surl = surl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must keep the same order as the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.fm);
		dest.writeInt(this.wd);
		dest.writeInt(this.hg);
		dest.writeString(this.url);
		dest.writeString(this.surl);
	}

}
