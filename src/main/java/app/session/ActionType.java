package app.session;

/**
 * Action types.
 *
 * wireName is the string form of the action.
 */
public enum ActionType {
    /**
     * Each constant carries its lowercase snake_case string form.
     */
    ContextChoose("context_choose"),
    JoinTournament("join_tournament");

    public final String wireName;

    ActionType(String wireName) {
        this.wireName = wireName;
    }
}
