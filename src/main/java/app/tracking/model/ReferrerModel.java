/*
 * Immutable value object holding seven referrer strings. Each constructor argument goes through
 * Preconditions.checkParameterIsNotNull before assignment. The default constructors store the text
 * "null" in every field. equals, hashCode and toString all cover the seven fields in declaration
 * order.
 */
package app.tracking.model;

import checks.Preconditions;
import hashing.HashCombiner;

public final class ReferrerModel {
	
	public final String adID;
	public final String adGroup;
	public final String campId;
	public final String accountId;
	public final String camp;
	public final String channel;
	public final String source;
	
	public ReferrerModel() {
		this(0);
	}
	
	/**
	 * The int argument is ignored; this constructor supplies the literal "null" for all seven
	 * fields, in the same order as the main constructor's parameters.
	 */
	public ReferrerModel(final int unused) {
		this("null", "null", "null", "null", "null", "null", "null");
	}
	
	public ReferrerModel(final String adID, final String adGroup, final String campId, final String accountId,
						 final String camp, final String channel, final String source) {
		// Every argument is checked before any field is set, so a failing check leaves no partly
		// built object.
		Preconditions.checkParameterIsNotNull("adID", adID);
		Preconditions.checkParameterIsNotNull("adGroup", adGroup);
		Preconditions.checkParameterIsNotNull("campId", campId);
		Preconditions.checkParameterIsNotNull("accountId", accountId);
		Preconditions.checkParameterIsNotNull("camp", camp);
		Preconditions.checkParameterIsNotNull("channel", channel);
		Preconditions.checkParameterIsNotNull("source", source);
		
		this.adID = adID;
		this.adGroup = adGroup;
		this.campId = campId;
		this.accountId = accountId;
		this.camp = camp;
		this.channel = channel;
		this.source = source;
	}
	
	@Override public final String toString() { return "ReferrerModel(adID=" + adID + ", adGroup=" + adGroup + ", campId=" + campId + ", accountId=" + accountId + ", camp=" + camp + ", channel=" + channel + ", source=" + source + ")"; }
	
	/**
	 * Seeds the result with adID.hashCode() times 31, folds in adGroup through channel via
	 * HashCombiner.combine with multiplier 31, and adds source.hashCode() last without
	 * multiplying.
	 */
	@Override public final int hashCode() {
		int result = adID.hashCode() * 31;
		result = HashCombiner.combine(adGroup, result, 31);
		result = HashCombiner.combine(campId, result, 31);
		result = HashCombiner.combine(accountId, result, 31);
		result = HashCombiner.combine(camp, result, 31);
		result = HashCombiner.combine(channel, result, 31);
		return source.hashCode() + result;
	}
	
	/**
	 * Checks identity first, then type, then each field in declaration order with
	 * Preconditions.areEqual, returning false at the first difference; the final class keeps
	 * instanceof symmetric.
	 */
	@Override public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		
		if (!(other instanceof ReferrerModel)) {
			return false;
		}
		
		final ReferrerModel that = (ReferrerModel) other;
		
		if (!Preconditions.areEqual(this.adID, that.adID)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.adGroup, that.adGroup)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.campId, that.campId)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.accountId, that.accountId)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.camp, that.camp)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.channel, that.channel)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.source, that.source)) {
			return false;
		}
		
		return true;
	}
	
}
