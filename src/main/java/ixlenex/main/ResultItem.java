/*
 * Pairs a path-location string with a rank. The default item has no path and rank -1, meaning no
 * match.
 */
package ixlenex.main;

public class ResultItem
{
    String pathloc;
    int rank;

    public ResultItem()
    {
        pathloc = null;
        rank = -1;
    }

    public ResultItem(String pl, int r)
    {
        pathloc = pl;
        rank = r;
    }

    public String getPathLoc()
    {
        return pathloc;
    }

    public int getRank()
    {
        return rank;
    }
}
