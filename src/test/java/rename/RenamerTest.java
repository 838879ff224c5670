package rename;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import util.ASTNodeLoader;

public class RenamerTest
{
    private static final String RES = "src/test/resources/";

    @Test
    public void renamesNamesInsideCandidateLocationOnly()
    {
        String ctext = ASTNodeLoader.readText(new File(RES + "Candidate.java"));
        // Aligning the two if statements pairs n with count and sum with total. The field
        // declarations and "return sum;" lie outside the location and are expected to stay
        // unchanged.
        String expected = ctext.replace("if (n > 0)", "if (count > 0)")
            .replace("sum = sum / n;", "total = total / count;");

        Renamer renamer = new Renamer();
        assertEquals(expected, renamer.rename(RES + "Buggy.java", "slc:8,8", RES + "Candidate.java", "slc:8,8").get(0));
        assertEquals(ctext, renamer.rename(RES + "Missing.java", "slc:8,8", RES + "Candidate.java", "slc:8,8").get(0));
    }
}
