// Stand-in server: api/company/* (what ApiCompany declares).
package standin;

class CompanyApi extends Api {
    CompanyApi(Server s) {
        super(s);
    }

    static void register(Server s) {
        new CompanyApi(s);
    }
}
