159Lpofyoa^ staoxj^ mjojj, rakpo Nar!jop.
158C@wpe oa Bratjsmacslu% umjxu.
157Staoxj^ c rakpof M%bmjop.
156Staoxj^ M%bmjoslpk mjojj nfheu M%bmjopn j Qfyatojlanj.
155Staoxj^ c rakpof Qfyatojlj.
154Staoxj^ c rakpof [hopqprtpc@k.
161C@wpe oa Zarjlpqpezjqojlpcslu% umjxu.
153C@wpe oa qmp~ae! Lrfst!^osla^ Iastaca.
152C@wpe l qmp~aej Rpdphsla^ Iastaca, qfrfsaela oa Lamjojoslu% mjoj%.
151Lpofyoa^ staoxj^ mjojj, c@wpe oa Ifnm^opk Cam, l Lurslpnu cpliamu.
