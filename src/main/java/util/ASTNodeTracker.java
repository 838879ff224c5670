package util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Records the path from the root down to a node, and follows such a path in another unit of the
 * same shape.
 */
public class ASTNodeTracker
{
    /**
     * Steps from the root down to the node, root first.
     */
    public static List<TrackLoc> getTrackLocs(ASTNode node)
    {
        List<TrackLoc> track_locs = new ArrayList<>();
        // The root itself adds no step, so a compilation unit yields an empty list, which track
        // maps back to cu.
        for (ASTNode n = node; n.getParent() != null; n = n.getParent())
        {
            int index = -1;
            if (n.getLocationInParent().isChildListProperty())
            {
                // indexOf relies on ASTNode equality, which is identity.
                index = ((List<?>)n.getParent().getStructuralProperty(n.getLocationInParent())).indexOf(n);
            }
            // Prepending while climbing puts the root's step first.
            track_locs.add(0, new TrackLoc(n.getLocationInParent(), index));
        }
        return track_locs;
    }

    /**
     * Node reached by following the steps from cu, or null where a step does not exist there.
     */
    public static ASTNode track(CompilationUnit cu, List<TrackLoc> track_locs)
    {
        ASTNode node = cu;
        for (TrackLoc track_loc : track_locs)
        {
            // getStructuralProperty throws for a property the node's type lacks, so a unit of
            // another shape yields null instead.
            if (node == null || !node.structuralPropertiesForType().contains(track_loc.property))
            {
                return null;
            }
            Object child = node.getStructuralProperty(track_loc.property);
            if (track_loc.index >= 0)
            {
                List<?> children = (List<?>)child;
                child = (track_loc.index < children.size()) ? children.get(track_loc.index) : null;
            }
            // A step reaching a non-node value ends as null.
            node = (child instanceof ASTNode) ? (ASTNode)child : null;
        }
        return node;
    }
}
