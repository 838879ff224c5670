/*
 * Loads a fixed Java file without binding resolution and takes the first node at a fixed location.
 * It prints that node's track path to standard error, then replays the path on the same
 * compilation unit and prints the node it reaches, so the two can be compared by eye.
 */
package ixlenex.test;

import java.io.File;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;

import util.ASTNodeFinder;
import util.ASTNodeLoader;
import util.ASTNodeTracker;
import util.TrackLoc;

public class ASTNodeTrackerTest
{
    public static void main(String[] args)
    {
        String fpath = "/vol/hdrepairCorpus/project0/hama-master/examples/src/main/java/org/apache/hama/examples/CombineExample.java";
        String loc = "slc:115,4";

        File f = new File(fpath);
        CompilationUnit cu = (CompilationUnit)ASTNodeLoader.getASTNode(f);

        ASTNode tnode = ASTNodeFinder.find(cu, loc).get(0);

        List<TrackLoc> track_locs = ASTNodeTracker.getTrackLocs(tnode);
        for (TrackLoc track_loc : track_locs)
        {
            System.err.println(track_loc);
        }

        ASTNode tracked_node = ASTNodeTracker.track(cu, track_locs);
        System.out.println("Finally tracked node:");
        System.out.println(tracked_node);
    }
}
