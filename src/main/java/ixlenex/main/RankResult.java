/*
 * Holds one result's ranks for exact, renamed and abstracted matches, each with a path-location
 * string, and orders results so better-ranked matches come first.
 */
package ixlenex.main;

public class RankResult implements Comparable<RankResult>
{
    ResultItem exact_match_ri;
    ResultItem renamed_match_ri;
    ResultItem abstracted_match_ri;

    /**
     * Each rank defaults to -1, the value compareTo treats as no match.
     */
    public RankResult()
    {
        exact_match_ri = new ResultItem();
        renamed_match_ri = new ResultItem();
        abstracted_match_ri = new ResultItem();
    }

    public RankResult(ResultItem eri, ResultItem rri, ResultItem ari)
    {
        exact_match_ri = eri;
        renamed_match_ri = rri;
        abstracted_match_ri = ari;
    }

    public int getExactMatchRank()
    {
        return exact_match_ri.getRank();
    }

    public String getExactMatchPathLoc()
    {
        return exact_match_ri.getPathLoc();
    }

    public int getRenamedMatchRank()
    {
        return renamed_match_ri.getRank();
    }

    public String getRenamedMatchPathLoc()
    {
        return renamed_match_ri.getPathLoc();
    }

    public int getAbstractedMatchRank()
    {
        return abstracted_match_ri.getRank();
    }

    public String getAbstractedMatchPathLoc()
    {
        return abstracted_match_ri.getPathLoc();
    }

    /**
     * Compares exact ranks first, then renamed ranks, then abstracted ranks. At each level a rank
     * of -1 sorts after any real rank, smaller ranks sort earlier, and equal ranks fall through to
     * the next level. For example, with exact ranks 2 and 2 and renamed ranks 3 and -1, the first
     * result comes ahead. If all three levels are equal, the result is 0.
     */
    @Override
    public int compareTo(RankResult rr)
    {
        int emr0 = this.getExactMatchRank(), emr1 = rr.getExactMatchRank();
        int rmr0 = this.getRenamedMatchRank(), rmr1 = rr.getRenamedMatchRank();
        int amr0 = this.getAbstractedMatchRank(), amr1 = rr.getAbstractedMatchRank();

        if (emr0 == -1 && emr1 != -1)
            return 1;

        if (emr0 != -1 && emr1 == -1)
            return -1;

        if (emr0 != -1 && emr1 != -1)
        {
            if (emr0 < emr1)
                return -1;
            else if (emr0 > emr1)
                return 1;
        }

        if (rmr0 == -1 && rmr1 != -1)
            return 1;

        if (rmr0 != -1 && rmr1 == -1)
            return -1;

        if (rmr0 != -1 && rmr1 != -1)
        {
            if (rmr0 < rmr1)
                return -1;
            else if (rmr0 > rmr1)
                return 1;
        }

        if (amr0 == -1 && amr1 != -1)
            return 1;

        if (amr0 != -1 && amr1 == -1)
            return -1;

        if (amr0 != -1 && amr1 != -1)
        {
            if (amr0 < amr1)
                return -1;
            else if (amr0 > amr1)
                return 1;
        }

        return 0;
    }
}
