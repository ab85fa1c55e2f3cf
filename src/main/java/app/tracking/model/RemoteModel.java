/*
 * Immutable holder of three remote-configuration strings, named as a link and two state values,
 * with null checks on construction. Defaults are the text "null", and equals, hashCode and
 * toString cover all three fields.
 */
package app.tracking.model;

import checks.Preconditions;
import hashing.HashCombiner;

public final class RemoteModel {
	
	public final String baseLink;
	public final String afKeyState;
	public final String gameState;
	
	/**
	 * Unlike the other model classes, this one has no int constructor; the no-argument constructor
	 * supplies the three "null" defaults directly.
	 */
	public RemoteModel() {
		this("null", "null", "null");
	}
	
	public RemoteModel(final String baseLink, final String afKeyState, final String gameState) {
		Preconditions.checkParameterIsNotNull("baseLink", baseLink);
		Preconditions.checkParameterIsNotNull("afKeyState", afKeyState);
		Preconditions.checkParameterIsNotNull("gameState", gameState);
		
		this.baseLink = baseLink;
		this.afKeyState = afKeyState;
		this.gameState = gameState;
	}
	
	@Override public final String toString() { return "RemoteModel(baseLink=" + baseLink + ", afKeyState=" + afKeyState + ", gameState=" + gameState + ")"; }
	
	/**
	 * Follows the same chain as the other models: baseLink.hashCode() times 31, then afKeyState
	 * through HashCombiner.combine, then gameState.hashCode() added last.
	 */
	@Override public final int hashCode() {
		int result = baseLink.hashCode() * 31;
		result = HashCombiner.combine(afKeyState, result, 31);
		return gameState.hashCode() + result;
	}
	
	/**
	 * Returns false at the first field that differs under Preconditions.areEqual, checking
	 * baseLink, afKeyState and gameState in that order.
	 */
	@Override public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		
		if (!(other instanceof RemoteModel)) {
			return false;
		}
		
		final RemoteModel that = (RemoteModel) other;
		
		if (!Preconditions.areEqual(this.baseLink, that.baseLink)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.afKeyState, that.afKeyState)) {
			return false;
		}
		
		if (!Preconditions.areEqual(this.gameState, that.gameState)) {
			return false;
		}
		
		return true;
	}
	
}
