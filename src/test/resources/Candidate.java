/**
 * Test candidate: the fix's guarded division under other names, plus a return.
 */
public class Ledger
{
    int sum;
    int n;

    int mean()
    {
        if (n > 0)
        {
            sum = sum / n;
        }
        return sum;
    }
}
