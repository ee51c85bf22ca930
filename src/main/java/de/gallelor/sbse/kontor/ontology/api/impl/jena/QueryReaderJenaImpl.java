/*
 * Runs SPARQL SELECT queries against the inherited model and returns the results in three shapes:
 * rows of strings, an XML result document, or knowledge-base entities. executeTripleQuery builds a
 * one-pattern query from its three terms and passes it to executeQuery, while keyword search is
 * delegated to the knowledge base. Each query is parsed before the try block, so a syntax error
 * reaches the caller, whereas an execution error is logged and swallowed. The query execution is
 * closed in finally on both paths.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.query.ResultSetFormatter;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.util.ArrayList;
import java.util.List;

public class QueryReaderJenaImpl extends AbstractJenaOntModel implements QueryReader {

    
    /**
     * Declares the rdf prefix, so triple-query terms such as "rdf:type" can be passed without
     * angle brackets.
     */
    public final String JENA_SPARQL_PREFIX = 
        "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> ";
    
    /**
     * One row per solution, its values in the order of the query's result variables: a URI, or a
     * literal's lexical form. An execution failure is logged and gives the rows read so far.
     */
    public List<List<String>> exectuteQuery(String sparqlQuery) {
        List<List<String>> rows = new ArrayList<List<String>>();
        Query query = QueryFactory.create(sparqlQuery);
        QueryExecution qe = QueryExecutionFactory.create(query, model);
        try {
            ResultSet results = qe.execSelect();
            while(results.hasNext()) {
                QuerySolution sol = results.nextSolution();
                List<String> row = new ArrayList<String>();
                for(String var : results.getResultVars()) {
                    RDFNode node = sol.get(var);
                    // A literal such as "42" typed as integer yields "42". A resource yields its
                    // toString, which is its URI for a named resource. An unbound variable yields
                    // the string "null".
                    row.add(node != null && node.isLiteral() ? node.as(Literal.class).getLexicalForm()
                            : String.valueOf(node));
                }
                rows.add(row);
            }
        } catch(Exception e) {
            log.error(e);
            e.printStackTrace();
        }
        finally {
            qe.close();
        }
        return rows;
    }

   
    /**
     * Returns the whole result set serialised as SPARQL XML results, or null if execution fails.
     */
    public String executeQuery(String sparqlQuery) {
        Query query = QueryFactory.create(sparqlQuery);
        QueryExecution qe = QueryExecutionFactory.create(query, model);
        String resultString = null;
        try {
            ResultSet results = qe.execSelect();
            resultString = ResultSetFormatter.asXMLString(results);
        } catch(Exception e) {
            log.error(e);
            e.printStackTrace();
        }
        finally {
            qe.close();
        }
        return resultString;
    }
    
    public List<KBEntity> executeQueryForKBEntities(String sparqlQuery) {
        // Stays null if execSelect throws, so the caller then gets null instead of a list.
        List<KBEntity> entities = null;
        Query query = QueryFactory.create(sparqlQuery);
        QueryExecution qe = QueryExecutionFactory.create(query, model);
        try {
            ResultSet results = qe.execSelect();
            entities = new ArrayList<KBEntity>();
            List<String> resultVars = results.getResultVars();
            String name = null;
            // Only the first result variable is read; any other columns are ignored.
            if(resultVars.iterator().hasNext()) {
                name = resultVars.iterator().next();
            }
            if(name != null)
                log.info("Var name "+name);
            while(results.hasNext()) {
                QuerySolution sol = results.nextSolution();
                // A literal or unbound value in this column throws here, and the catch ends the
                // loop, returning the entities collected so far without
                // setAdditionalEntityAttributes having run.
                Resource r = sol.getResource(name);
                String uri = r.getURI();
                log.info(uri);
                // Blank nodes have no URI and are skipped, as are URIs that filterUri rejects.
                if(uri != null && !filterUri(uri)) {
                    OntClass clazz = model.getOntClass(uri);
                    // Anything that is not a class in the model, including properties, is wrapped
                    // as an Individual.
                    if(clazz != null) {
                        entities.add(new Concept(uri));
                    }
                    else
                        entities.add(new Individual(uri));
                }
            }
            setAdditionalEntityAttributes(entities);
        } catch(Exception e) {
            log.error(e);
            e.printStackTrace();
        }
        finally {
            qe.close();
        }
        return entities;
    }

    public String executeTripleQuery(String s, String p, String o) {
        StringBuffer sb = new StringBuffer();
        if(s.startsWith("?"))
            sb.append(s + " ");
        else {
            if(!s.startsWith("rdf:"))
                s = "<"+s+">";            
        }
        
        if(p.startsWith("?"))
            sb.append(p + " ");
        else {
            if(!p.startsWith("rdf:"))
                p = "<"+p+">";
        }
        
        if(o.startsWith("?"))
            sb.append(o);
        else { 
            if(!o.startsWith("rdf:"))
                o = "<"+o+">";
        }
        
        String query = JENA_SPARQL_PREFIX + 
            "SELECT " 
            +sb.toString() +  " " +
            "WHERE { " + 
            s + " "
            +p + " "
            +o + " }";
        return executeQuery(query);
    }
    
    
    public List<KBEntity> executeKeywordQueryForKBEntities(String query) {
        // Delegates the keyword search entirely to the knowledge base.
        return kBase.searchEntities(query);
    }
}
