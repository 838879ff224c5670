/*
 * Checks the order of rank results: first by exact rank, then by renamed rank, then by abstracted
 * rank, with smaller ranks first.
 */
package ixlenex.main;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RankResultTest
{
    private static RankResult rr(int exact, int renamed, int abstracted)
    {
        return new RankResult(new ResultItem("a/P", exact), new ResultItem("a/P", renamed),
                new ResultItem("a/P", abstracted));
    }

    @Test
    public void ordersByExactThenRenamedThenAbstractedWithNoMatchLast()
    {
        // Each rank of -1 sorts after every real rank, as with rr(1, 1, 2) before rr(1, 1, -1). A
        // result with no arguments sorts last.
        List<RankResult> expected = Arrays.asList(rr(1, 1, 1), rr(1, 1, 2), rr(1, 1, -1),
                rr(1, 2, -1), rr(1, -1, 0), rr(2, 0, 0), new RankResult());
        List<RankResult> sorted = new ArrayList<>(expected);
        // Reversing first makes sure the sort has to move every entry.
        Collections.reverse(sorted);
        Collections.sort(sorted);
        assertEquals(expected, sorted);
        // A result with no arguments compares equal to one with -1 in all three places.
        assertEquals(0, new RankResult().compareTo(rr(-1, -1, -1)));
        assertEquals(0, rr(3, 2, 1).compareTo(rr(3, 2, 1)));
    }
}
