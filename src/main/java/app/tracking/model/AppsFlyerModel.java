/*
 * Immutable value object holding nine attribution strings. The constructor passes each argument to
 * Preconditions.checkParameterIsNotNull before assigning any field. The two default constructors
 * fill every field with the four-character text "null" rather than a Java null. equals, hashCode
 * and toString all cover the nine fields in declaration order, so two instances with the same
 * strings compare and hash alike.
 */
package app.tracking.model;

import checks.Preconditions;
import hashing.HashCombiner;

public final class AppsFlyerModel {
	
	public final String status;
	public final String channel;
	public final String source;
	public final String camp;
	public final String afAd;
	public final String campId;
	public final String adsId;
	public final String adID;
	public final String ads;
	
	public AppsFlyerModel() {
		this(0);
	}
	
	/**
	 * The int argument is ignored; this constructor is just the second route, after the
	 * no-argument one, to the all-"null" defaults.
	 */
	public AppsFlyerModel(final int unused) {
		// The defaults are the literal text "null", so they pass the null checks below, and the
		// direct hashCode calls on fields cannot hit a Java null.
		this("null", "null", "null", "null", "null", "null", "null", "null", "null");
	}
	
	public AppsFlyerModel(final String status, final String channel, final String source, final String camp, final String afAd,
						  final String campId, final String adsId, final String adID, final String ads) {
		// Every argument is checked, in parameter order, before any field is assigned.
		Preconditions.checkParameterIsNotNull("status", status);
		Preconditions.checkParameterIsNotNull("channel", channel);
		Preconditions.checkParameterIsNotNull("source", source);
		Preconditions.checkParameterIsNotNull("camp", camp);
		Preconditions.checkParameterIsNotNull("afAd", afAd);
		Preconditions.checkParameterIsNotNull("campId", campId);
		Preconditions.checkParameterIsNotNull("adsId", adsId);
		Preconditions.checkParameterIsNotNull("adID", adID);
		Preconditions.checkParameterIsNotNull("ads", ads);
		
		this.status = status;
		this.channel = channel;
		this.source = source;
		this.camp = camp;
		this.afAd = afAd;
		this.campId = campId;
		this.adsId = adsId;
		this.adID = adID;
		this.ads = ads;
	}
	
	@Override public final String toString() { return "AppsFlyerModel(status=" + status + ", channel=" + channel + ", source=" + source + ", camp=" + camp + ", afAd=" + afAd + ", campId=" + campId + ", adsId=" + adsId + ", adID=" + adID + ", ads=" + ads + ")"; }
	
	/**
	 * Seeds the result with status.hashCode() times 31, folds in the next seven fields through
	 * HashCombiner.combine with multiplier 31, then adds ads.hashCode() without a further
	 * multiply; any field added here must also be compared in equals.
	 */
	@Override public final int hashCode() {
		int result = status.hashCode() * 31;
		result = HashCombiner.combine(channel, result, 31);
		result = HashCombiner.combine(source, result, 31);
		result = HashCombiner.combine(camp, result, 31);
		result = HashCombiner.combine(afAd, result, 31);
		result = HashCombiner.combine(campId, result, 31);
		result = HashCombiner.combine(adsId, result, 31);
		result = HashCombiner.combine(adID, result, 31);
		return ads.hashCode() + result;
	}
	
	/**
	 * Compares field by field with Preconditions.areEqual and returns false at the first mismatch;
	 * because the class is final, the instanceof test keeps the comparison symmetric.
	 */
	@Override public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		
		if (!(other instanceof AppsFlyerModel)) {
			return false;
		}
		
		final AppsFlyerModel that = (AppsFlyerModel) other;
		
		if (!Preconditions.areEqual(this.status, that.status)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.channel, that.channel)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.source, that.source)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.camp, that.camp)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.afAd, that.afAd)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.campId, that.campId)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.adsId, that.adsId)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.adID, that.adID)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.ads, that.ads)) {
			return false;
		}
		
		return true;
	}
	
}
