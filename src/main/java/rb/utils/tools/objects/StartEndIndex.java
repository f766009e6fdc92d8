package rb.utils.tools.objects;

/**
 * A start and an end index of a section of a string
 */
public class StartEndIndex {

	private int startIndex;
	private int endIndex;

	public StartEndIndex(int startIndex, int endIndex) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
