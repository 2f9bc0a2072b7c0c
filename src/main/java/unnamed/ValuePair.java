package unnamed;

/**
 * Two values kept together; subclasses name what first and second hold.
 */
public class ValuePair<F, S>
{
    protected final F first;

    protected final S second;

    public ValuePair(F first, S second)
    {
        this.first = first;
        this.second = second;
    }
}
