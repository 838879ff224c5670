package ixlenex.core;

import org.eclipse.jdt.core.dom.ASTNode;

/**
 * Holds one fix component in four renderings: tokens of the original or normalized form, each
 * either space-joined or concatenated with no separator. Fields are set once in the constructor
 * and never changed here.
 */
public class CodeFragment
{
    // AST node of a fix component
    ASTNode fix_cpt;

    // Code tokens of original fix component
    String cpt_str_o;

    // Code tokens of normalized fix component
    String cpt_str_n;

    // Compact code tokens of original fix component
    String cpt_str_oc;

    // Compact code tokens of normalized fix component
    String cpt_str_nc;

    /**
     * Takes the four strings as given; the factory builds them from the same node so all four
     * describe one token range.
     */
    public CodeFragment(ASTNode node, 
            String original, String normalized, 
            String original_compact, String normalized_compact)
    {
        fix_cpt = node;
        cpt_str_o = original;
        cpt_str_n = normalized;
        cpt_str_oc = original_compact;
        cpt_str_nc = normalized_compact;
    }

    /* 
     * Get original code fragment
     * @return content of original code fragment
     */
    public String getOriginalString()
    {
        return cpt_str_o;
    }

    /*
     * Get normalized code fragment
     * @return content of normalized code fragment
     */
    public String getNormalizedString()
    {
        return cpt_str_n;
    }

    /* 
     * Get original compact code fragment
     * @return content of original compact code fragment
     */
    public String getOriginalCompactString()
    {
        return cpt_str_oc;
    }

    /*
     * Get normalized compact code fragment
     * @return content of normalized compact code fragment
     */
    public String getNormalizedCompactString()
    {
        return cpt_str_nc;
    }
}
