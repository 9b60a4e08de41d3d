package ad.core;

/**
 * Subscriber token answered by the telephony service looked up through reflection.
 */
public interface IAdService {
    String getToken();
}
