// Stand-in server: api/person/* (resumes, applications, follows, notices, visits, secrecy).
package standin;

class PersonApi extends Api {
    PersonApi(Server s) {
        super(s);
    }

    static void register(Server s) {
        new PersonApi(s);
    }
}
