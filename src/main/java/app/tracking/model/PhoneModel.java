/*
 * Immutable holder of one identifier string, which defaults to the text "null"; equality and hash
 * depend only on that string.
 */
package app.tracking.model;

import checks.Preconditions;

public final class PhoneModel {
	
	public final String googleId;
	
	public PhoneModel() {
		this(0);
	}
	
	/**
	 * The int argument is ignored; both default constructors end up storing the literal "null".
	 */
	public PhoneModel(final int unused) {
		this("null");
	}
	
	public PhoneModel(final String googleId) {
		Preconditions.checkParameterIsNotNull("googleId", googleId);
		this.googleId = googleId;
	}
	
	@Override public final String toString() { return "PhoneModel(googleId=" + googleId + ")"; }
	
	/**
	 * Uses googleId's own hash, which keeps it consistent with equals, since that compares only
	 * this field.
	 */
	@Override public final int hashCode() { return googleId.hashCode(); }
	
	@Override public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		
		if (!(other instanceof PhoneModel)) {
			return false;
		}
		
		final PhoneModel that = (PhoneModel) other;
		
		if (!Preconditions.areEqual(this.googleId, that.googleId)) {
			return false;
		}
		
		return true;
	}
	
}
