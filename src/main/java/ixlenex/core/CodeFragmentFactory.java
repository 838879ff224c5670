/*
 * Builds CodeFragment objects from an AST node by running two shared token generators over it and
 * joining their token texts four ways: original and normalized, each with spaces and in compact
 * form. The whole-node variant uses every token. The ranged variant keeps only tokens start
 * through end, inclusive, and takes the same indices from both token lists. IxleNex uses both
 * variants and compares fragments by substring over the compact forms.
 */
package ixlenex.core;

import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;

import util.CodeToken;
import util.CodeTokenGenerator;
import util.ParameterizedCodeTokenGenerator;

public class CodeFragmentFactory
{
    /**
     * These static generators are shared by every call, so one instance of each serves all
     * fragments built here.
     */
    private static CodeTokenGenerator ctgen = new CodeTokenGenerator();
    private static ParameterizedCodeTokenGenerator pctgen = 
        new ParameterizedCodeTokenGenerator();

    public static CodeFragment getCodeFragment(ASTNode fix_cpt)
    {
        List<CodeToken> ct_list = ctgen.getCTs(fix_cpt);
        List<CodeToken> pct_list = pctgen.getCTs(fix_cpt);

        StringBuilder sb_o = new StringBuilder();
        StringBuilder sb_n = new StringBuilder();
        StringBuilder sb_oc = new StringBuilder();
        StringBuilder sb_nc = new StringBuilder();

        int ct_list_size = ct_list.size();
        int pct_list_size = pct_list.size();

        // The spaced form puts one space between tokens and the compact form puts nothing between
        // them; tokens a, =, b give "a = b" and "a=b".
        for (int i = 0; i < ct_list_size; i++)
        {
            if (i == 0)
            {
                sb_o.append(ct_list.get(i).getText());
            }
            else
            {
                sb_o.append(" " + ct_list.get(i).getText());
            }
            sb_oc.append(ct_list.get(i).getText());
        }

        for (int i = 0; i < pct_list_size; i++)
        {
            if (i == 0)
            {
                sb_n.append(pct_list.get(i).getText());
            }
            else
            {
                sb_n.append(" " + pct_list.get(i).getText());
            }
            sb_nc.append(pct_list.get(i).getText());
        }

        return new CodeFragment(fix_cpt, sb_o.toString(), sb_n.toString(),
                sb_oc.toString(), sb_nc.toString());
    }


    public static CodeFragment getCodeFragment(ASTNode fix_cpt, int start, int end)
    {
        List<CodeToken> ct_list = ctgen.getCTs(fix_cpt);
        List<CodeToken> pct_list = pctgen.getCTs(fix_cpt);

        StringBuilder sb_o = new StringBuilder();
        StringBuilder sb_n = new StringBuilder();
        StringBuilder sb_oc = new StringBuilder();
        StringBuilder sb_nc = new StringBuilder();

        int ct_list_size = ct_list.size();
        int pct_list_size = pct_list.size();

        // A negative start, a start past the end, or an end past either token list leaves all four
        // strings empty. With five tokens, start 1 and end 3 keep tokens 1, 2 and 3.
        if (0 <= start && start <= end && end < ct_list_size && end < pct_list_size)
        {
            for (int i = start; i <= end; i++)
            {
                if (i == start)
                {
                    sb_o.append(ct_list.get(i).getText());
                }
                else
                {
                    sb_o.append(" " + ct_list.get(i).getText());
                }
                sb_oc.append(ct_list.get(i).getText());
            }

            for (int i = start; i <= end; i++)
            {
                if (i == start)
                {
                    sb_n.append(pct_list.get(i).getText());
                }
                else
                {
                    sb_n.append(" " + pct_list.get(i).getText());
                }
                sb_nc.append(pct_list.get(i).getText());
            }
        }

        return new CodeFragment(fix_cpt, sb_o.toString(), sb_n.toString(), 
                sb_oc.toString(), sb_nc.toString());
    }
}
