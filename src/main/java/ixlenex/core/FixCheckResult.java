package ixlenex.core;

/**
 * Outcome of one check: three independent flags, one per matching mode, fixed at construction.
 */
public class FixCheckResult
{
    // whether contains exact match of target code fragment
    boolean contains_exact_match;

    // whether contains renamed match of target code fragment
    boolean contains_renamed_match;

    // whether contains abstracted match of target code fragment
    boolean contains_abstracted_match;

    public FixCheckResult(boolean exact_match, boolean renamed_match, boolean abstracted_match)
    {
        contains_exact_match = exact_match;
        contains_renamed_match = renamed_match;
        contains_abstracted_match = abstracted_match;
    }

    /*
     * Does checking result contain exact match of target code fragment?
     * @return true if contains
     */
    public boolean containsExactMatch()
    {
        return contains_exact_match;
    }

    /*
     * Does checking result contain renamed match of target code fragment?
     * @return true if contains
     */
    public boolean containsRenamedMatch()
    {
        return contains_renamed_match;
    }

    /*
     * Does checking result contain abstract match of target code fragment?
     * @return true if contains
     */
    public boolean containsAbstractedMatch()
    {
        return contains_abstracted_match;
    }
}
