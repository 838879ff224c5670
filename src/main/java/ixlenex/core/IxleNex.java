/*
 * Checks in three ways whether a query code fragment appears inside the AST nodes at a location of
 * a candidate file. Exact and abstracted matching look for the query's compact original and
 * normalized strings as substrings of each candidate node's strings. Renamed matching records a
 * track path for each candidate node and asks the Renamer for renamed source text. It then parses
 * that text, replays each path in the new tree and tests the query's compact original string
 * there. The query fragment is built once per instance and reused by every check call.
 */
package ixlenex.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;

import rename.Renamer;

import util.ASTNodeFinder;
import util.ASTNodeLoader;
import util.ASTNodeTracker;
import util.TrackLoc;

public class IxleNex
{
    /**
     * Query fragment. If it was built from an invalid token range its strings are empty, and check
     * then returns all-false.
     */
    private CodeFragment qcf;
    private Renamer renamer;

    public IxleNex(ASTNode qnode)
    {
        qcf = CodeFragmentFactory.getCodeFragment(qnode);
        renamer = new Renamer();
    }

    public IxleNex(ASTNode qnode, int tk_start, int tk_end)
    {
        qcf = CodeFragmentFactory.getCodeFragment(qnode, tk_start, tk_end);
        renamer = new Renamer();
    }

    /**
     * Returns all-false when the candidate file is unreadable, the location finds no nodes or the
     * query fragment is empty.
     */
    public FixCheckResult check(String bfpath, String bloc, String cfpath, String cloc)
    {
        FixCheckResult fcr = new FixCheckResult(false, false, false);

        File f = new File(cfpath);

        if (!(f.exists() && f.canRead()))
        {
            return fcr;
        }

        CompilationUnit cu = 
            (CompilationUnit)ASTNodeLoader.getResolvedASTNode(f);

        List<ASTNode> found_nodes = ASTNodeFinder.find(cu, cloc);
        
        if (found_nodes == null || found_nodes.isEmpty())
        {
            return fcr;
        }

        /* Search target code fragment by exact and abstracted matching */ 

        boolean contains_exact_match = false;
        boolean contains_renamed_match = false;
        boolean contains_abstracted_match = false;

        String qcf_str_oc = qcf.getOriginalCompactString();
        String qcf_str_nc = qcf.getNormalizedCompactString();

        if (qcf_str_oc.isEmpty())
        {
            return fcr;
        }

        for (ASTNode found_node : found_nodes)
        {
            if (found_node == null)
            {
                continue;
            }

            CodeFragment ccf = CodeFragmentFactory.getCodeFragment(found_node);

            // Each flag is set once and then kept, so it ends true when any one candidate node
            // contains the query. The loop stops early once both flags are true.
            if (!contains_exact_match)
            {
                contains_exact_match = ccf.getOriginalCompactString().contains(qcf_str_oc);
            }

            if (!contains_abstracted_match)
            {
                contains_abstracted_match = ccf.getNormalizedCompactString().contains(qcf_str_nc);
            }

            if (contains_exact_match && contains_abstracted_match)
            {
                break;
            }
        }

        /* Search target code fragment by renamed matching */

        List<List<TrackLoc>> track_locs_list = new ArrayList<>();

        for (ASTNode found_node : found_nodes)
        {
            // Track paths are taken from the candidate nodes before renaming, so the matching
            // nodes can be found again in the tree parsed from the renamed text.
            List<TrackLoc> track_locs = ASTNodeTracker.getTrackLocs(found_node);
            track_locs_list.add(track_locs);
        }

        // The buggy file and its location go only to the Renamer, and only the first returned text
        // is parsed.
        List<String> rcf_texts = renamer.rename(bfpath, bloc, cfpath, cloc);
        String rcf_text = rcf_texts.get(0);

        String rcf_fake_fpath = "/home/user/rcf_fake.java"; 
        CompilationUnit ccu = (CompilationUnit)ASTNodeLoader.getResolvedASTNode(rcf_fake_fpath, rcf_text);

        for (List<TrackLoc> track_locs : track_locs_list)
        {
            // Nodes whose path cannot be followed in the renamed tree are skipped. Only the
            // compact original string is compared here. The flag ends true as soon as one node
            // matches and otherwise ends false.
            ASTNode rnode = ASTNodeTracker.track(ccu, track_locs);
            if (rnode == null)
            {
                continue;
            }

            CodeFragment rccf = CodeFragmentFactory.getCodeFragment(rnode);
            contains_renamed_match = rccf.getOriginalCompactString().contains(qcf_str_oc);

            if (contains_renamed_match)
            {
                break;
            }
        }

        return new FixCheckResult(contains_exact_match, 
                contains_renamed_match, 
                contains_abstracted_match);
    }
}
