/*
 * Callable for one query: call first prepares the service's provider, then returns whatever its
 * api query gives for the stored key, country and language.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public QueryService service ;
    public String key;
    public String country;
    public String language;
    
    public QueryTask(QueryService service, String key, String country, String language) {
       this.service = service ;
       this.key = key;
       this.country = country;
       this.language = language;
    }

    @Override
    public final Object call() throws Exception {
    	service.provider.prepare();
    	return service.provider.api().query(key, country, language);
    }
}
