package app.identity;

/** The registration's HTTP client (HttpClient.request). */
public interface NetworkClient {
}
