/*
 * Immutable holder of one deep-link string, which defaults to the text "null"; equality and hash
 * depend only on that string.
 */
package app.tracking.model;

import checks.Preconditions;

public final class FacebookModel {
	
	public final String deepLink;
	
	public FacebookModel() {
		this(0);
	}
	
	/**
	 * The int argument is ignored; both default constructors end up storing the literal "null".
	 */
	public FacebookModel(final int unused) {
		this("null");
	}
	
	public FacebookModel(final String deepLink) {
		Preconditions.checkParameterIsNotNull("deepLink", deepLink);
		this.deepLink = deepLink;
	}
	
	@Override public final String toString() { return "FacebookModel(deepLink=" + deepLink + ")"; }
	
	/**
	 * Uses the string's own hash, which matches equals, since that also compares only deepLink.
	 */
	@Override public final int hashCode() { return deepLink.hashCode(); }
	
	@Override public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		
		if (!(other instanceof FacebookModel)) {
			return false;
		}
		
		final FacebookModel that = (FacebookModel) other;
		
		if (!Preconditions.areEqual(this.deepLink, that.deepLink)) {
			return false;
		}
		
		return true;
	}
	
}
